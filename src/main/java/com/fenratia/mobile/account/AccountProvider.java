/*
 * In-memory account repository holding alliance accounts, primary, secondary and first-alliance
 * references, and a loaded flag, all set through the setters. Selection funnels into
 * setPrimaryAccount, which writes the secondary slot, so getSelectedAccount and
 * getSecondaryAccount return the chosen account. The visible list is recomputed from the alliance
 * accounts on every getAccountList call, dropping hidden ones.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.f.accounts.AccountsDetail;
import com.fenratia.mobile.f.accounts.AccountsSummary;
import com.fenratia.mobile.domainmodel.common.Error;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

/**
 * Default account repository.
 * */
public class AccountProvider implements AllianceRepository
{
	/**
	 * Searched only by getAccount; the list-building methods use allianceAccounts instead.
	 */
	protected List<Account2> accounts;
	private Account2 primary;
	private Account2 secondary;
	private AllianceAccount firstAlliance;
	private boolean loaded;
	private List<AllianceAccount> allianceAccounts;
	private List<Account2> visibleAccounts;

	@Override
	public List<AllianceAccount> getAccounts()
	{
		return allianceAccounts;
	}

	@Override
	public PositionHolder getSummary()
	{
		return null;
	}

	protected void setItems(List<AllianceAccount> items)
	{
		allianceAccounts = items;
	}

	@Override
	public Account2 getPrimaryAccount()
	{
		return primary;
	}

	protected void setPrimary(Account2 account)
	{
		primary = account;
	}

	@Override
	public List<Account2> getAccountsByType(int type)
	{
		return null;
	}

	@Override
	public boolean isLoaded()
	{
		return loaded;
	}

	@Override
	public Account2 getSecondaryAccount()
	{
		return secondary;
	}

	protected void setSecondary(Account2 account)
	{
		secondary = account;
	}

	@Override
	public AllianceAccount getFirstAlliance()
	{
		return firstAlliance;
	}

	@Override
	public Account2 getSelectedAccount()
	{
		return secondary;
	}

	@Override
	public void onError(AccountsDetail src, Error error)
	{

	}

	@Override
	public void onUpdate(AccountsSummary src)
	{

	}

	protected void setFocus(AllianceAccount account)
	{
		firstAlliance = account;
	}

	@Override
	public void setPrimaryAccount(Account2 account)
	{
		// Writes secondary, not primary; getPrimaryAccount still returns what setPrimary stored.
		// An AllianceAccount also becomes firstAlliance, while other types leave it as it was.
		secondary = account;
		if (account instanceof AllianceAccount)
		{
			firstAlliance = (AllianceAccount) account;
		}
	}

	@Override
	public List<AllianceAccount> getAllianceAccounts()
	{
		return allianceAccounts;
	}

	@Override
	public void setLoading(boolean loaded)
	{
		this.loaded = loaded;
	}

	@Override
	public List<AccountDetail> getItems()
	{
		return null;
	}

	@Override
	public void addAccount(AccountDetail account)
	{

	}

	@Override
	public AccountDetail getSelected()
	{
		return null;
	}

	public void setSelected(AccountDetail account)
	{

	}

	/**
	 * The account chosen on the summary becomes the selected one, as setPrimaryAccount stores it.
	 */
	@Override
	public void setSelectedAccount(Account2 account)
	{
		setPrimaryAccount(account);
	}

	@Override
	public void selectAccount(AllianceAccount account)
	{
		setSelectedAccount(account);
	}

	/**
	 * True when exactly one account is shown.
	 */
	@Override
	public boolean isSingleAccount()
	{
		return getAccountList().size() == 1;
	}

	@Override
	public List<Account2> getAccountList()
	{
		// Rebuilt on each call, so hidden flags changed since the last call take effect; a null
		// alliance list yields an empty list, never null.
		filterVisible();
		return visibleAccounts;
	}

	private void filterVisible()
	{
		visibleAccounts = new ArrayList<Account2>();
		if (allianceAccounts != null)
		{
			for (AllianceAccount acct : allianceAccounts)
			{
				if (!acct.isHidden())
				{
					visibleAccounts.add(acct);
				}
			}
		}
	}

	@Override
	public List<AllianceAccount> getAccountsByTypes(int[] types)
	{
		List<AllianceAccount> actualList = new ArrayList<AllianceAccount>();

		// allianceAccounts must be non-null. Matches keep the stored order, and a null or empty
		// types array matches nothing.
		for (int i = 0; i < allianceAccounts.size(); i++)
		{
			if (ArrayUtils.contains(types, allianceAccounts.get(i).getType()))
			{
				actualList.add(allianceAccounts.get(i));
			}

		}
		return actualList;
	}

	@Override
	public boolean isBusy()
	{
		return false;
	}

	@Override
	public Account2 getAccount(String name)
	{
		Account2 acct = null;
		// accounts must be non-null; returns the first exact, case-sensitive name match, or null.
		for (Account2 a : accounts)
		{
			if (a.getName2().equals(name))
			{
				acct = a;
				break;
			}
		}
		return acct;
	}

}
