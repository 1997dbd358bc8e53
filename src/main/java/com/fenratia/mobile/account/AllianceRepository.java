/*
 * Declares the account store that callers use to read account lists, look accounts up by number or
 * type, track the primary, secondary and selected accounts, and report loading state. onUpdate and
 * onError take the summary and detail responses.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.f.accounts.AccountsDetail;
import com.fenratia.mobile.f.accounts.AccountsSummary;

import java.util.List;

public interface AllianceRepository {
	PositionHolder getSummary();
	Account2 getAccount(String number);
	Account2 getPrimaryAccount();
	void setPrimaryAccount(Account2 account);
	Account2 getSecondaryAccount();
	Account2 getSelectedAccount();
	void setSelectedAccount(Account2 account);
	void selectAccount(AllianceAccount account);
	boolean isSingleAccount();
	boolean isBusy();
	boolean isLoaded();
	List<Account2> getAccountList();
	List<AccountDetail> getItems();
	AccountDetail getSelected();
	void onUpdate(AccountsSummary response);
	void onError(AccountsDetail response, Error error);
	void addAccount(AccountDetail account);
	
	List<AllianceAccount> getAccounts();
	/**
	 * Takes several type codes at once, whereas getAccountsByType takes one.
	 */
	List<AllianceAccount> getAccountsByTypes(int[] types);
	List<Account2> getAccountsByType(int type);
	AllianceAccount getFirstAlliance();
	List<AllianceAccount> getAllianceAccounts();

	void setLoading(boolean isLoading);
}
