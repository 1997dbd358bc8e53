/*
 * Serializable holder that sorts a list of accounts into bank, brokerage and view-only groups. It
 * also carries the full-screen flag, the currently selected account and two selection callbacks
 * for the selector dialog. The grouping happens once, in the constructor, so later changes to the
 * source list are not reflected in the groups.
 */
package com.fenratia.mobile.accountselector.model;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.domainmodel.common.AccountStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountSelectorHelper implements Serializable {
	public static final String HELPER = "HELPER";
	
	private List<Account2> accounts, brokerageAccounts, bankAccounts, viewOnlyAccounts;
	private boolean fullScreen;
	/**
	 * Transient listeners are skipped by Java serialization, so a deserialized copy has both
	 * listeners null until they are set again.
	 */
	private transient AccountSelectionListener primaryListener;
	private transient AccountSelectionListener secondaryListener;
	private Account2 selectedAccount;
	
	
	public AccountSelectorHelper(List<Account2> list) {
		// Keeps the caller's list reference itself. The three group lists are new lists built from
		// it.
		this.accounts = list;
		filterBankAccounts(list);
		splitAccounts(list);
	};
	
	private void filterBankAccounts(List<Account2> list) {
		bankAccounts = new ArrayList<Account2>();
		for (Account2 account : list) {
			// Type 2 is matched by exact value. No role check is made here, so a view-only type-2
			// account is also placed in viewOnlyAccounts by splitAccounts.
			if (account.getType() == 2)
				bankAccounts.add(account);
				
		}
	}
	
	private void splitAccounts(List<Account2> list) {
		brokerageAccounts = new ArrayList<Account2>();
		viewOnlyAccounts = new ArrayList<Account2>();
		for (Account2 account : list) {
			// Types 3 and 14 count as brokerage only when not view-only. Any view-only account,
			// whatever its type, goes to viewOnlyAccounts. A non-view-only account of any other
			// type, say type 5, lands in neither list.
			if ((account.getType() == 3 || account.getType() == 14) && account.getAcctRole() != AccountStatus.VIEW_ONLY) {
				brokerageAccounts.add(account);
			}
			else if(account.getAcctRole() == AccountStatus.VIEW_ONLY) {
				viewOnlyAccounts.add(account);
			}
		}
	}
	
	public List<Account2> getBankAccounts() {
		return this.bankAccounts;
	}
	
	public List<Account2> getBrokerageAccounts() {
		return this.brokerageAccounts;
	}
	
	public List<Account2> getAccounts() {
		return this.accounts;
	}

	public List<Account2> getViewOnlyAccounts() {
		return viewOnlyAccounts;
	}
	
	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}
	
	public AccountSelectionListener getPrimaryListener() {
		return primaryListener;
	}

	public void setPrimaryListener(AccountSelectionListener primaryListener) {
		this.primaryListener = primaryListener;
	}

	public Account2 getSelectedAccount() {
		return selectedAccount;
	}

	public void setSecondaryListener(AccountSelectionListener secondaryListener) {
		this.secondaryListener = secondaryListener;
	}

	public void setSelectedAccount(Account2 selectedAccount) {
		this.selectedAccount = selectedAccount;
	}
	
	public AccountSelectionListener getSecondaryListener() {
		return this.secondaryListener;
	}
	
}
