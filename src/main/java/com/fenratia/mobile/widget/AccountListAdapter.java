/*
 * Feeds one list section of accounts. Row 0 is a header whose text is chosen once at construction
 * from the type code and account status. Rows 1 onward are the accounts in the order addAccount
 * added them. getView reads the accounts and the selected account on each call, reusing
 * AccountSelectorItem views and marking the row whose name matches the selection.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.domainmodel.common.AccountStatus;
import com.fenratia.mobile.account.Account2;

import java.util.ArrayList;

public class AccountListAdapter extends OffsetPositionMapper
{
	private LayoutInflater inflater;
	private ArrayList<Account2> accounts;
	private String headerText;
	private int viewType;
	private Account2 selectedAccount = null;
	
	public AccountListAdapter(Resources resources, LayoutInflater inflater, int type, int accountStatus) 
	{
		this.inflater = inflater;
		this.headerText = headerTextFor(resources, type, accountStatus);
		this.viewType = type;
		this.accounts = new ArrayList<Account2>();
	}
	
	public void setSelectedAccount(Account2 selAcct)
	{
		selectedAccount = selAcct;
	}
	
	/**
	 * Maps the type code to a header string. Status matters only for type 3, where VIEW_ONLY picks
	 * the view-only header over the brokerage one; a type with no case yields null.
	 */
	private static String headerTextFor(Resources resources, int type, int accountStatus)
	{
		String text = null;
		switch(type) 
		{
			default:
				break;
			case 2:
				text = resources.getString(R.string.widget_accounts_row_header_bank);
				break;
			case 11:
				text = resources.getString(R.string.widget_accounts_row_header_oxps);
				break;
			case 3:			
				if (accountStatus == AccountStatus.VIEW_ONLY)
					text = resources.getString(R.string.widget_accounts_row_header_view_only);
				else
					text = resources.getString(R.string.widget_accounts_row_header_brokerage);
				break;
			case 4:
				text = resources.getString(R.string.widget_accounts_row_header_external);
				break;
			case 5:
				text = resources.getString(R.string.widget_accounts_row_header_employerSponsoredAccount);
				break;
			case 6:
				text = resources.getString(R.string.widget_accounts_row_header_employerSponsoredAccount);
				break;
			case 15:
				text = resources.getString(R.string.widget_accounts_row_header_ipAccounts);
				break;
			case 16:
				text = resources.getString(R.string.widget_accounts_row_header_iipAccounts);
				break;
		}
		return text;
	}
	
	/* package */ String getHeaderText()
	{
		return headerText;
	}
	
	public ArrayList<Account2> getAccounts()
	{
		return accounts;
	}

	@Override
	public int getCount()
	{
		// One header row plus the accounts, so 3 accounts give 4 rows.
		return accounts.size() + getViewTypeCount();
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public Object getItem(int position)
	{
		// Position 0 returns the header String and any other position an Account2 shifted by one,
		// so position 3 returns accounts.get(2); callers must check which type they got.
		return position == 0 ? getHeaderText() : getAccounts().get(position - 1);
	}
	
	public void addAccount(Account2 account)
	{
		accounts.add(account);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		if (position == 0)
		{
			// The header is inflated fresh on every call, and any recycled view passed in is
			// ignored.
			view = inflateHeader(viewType, parent);
			TextView textView = (TextView) view.findViewById(R.id.widget_row_header_text);
			textView.setText(getHeaderText());
		}
		else
		{
			Account2 account = getAccounts().get(position - 1);
			AccountSelectorItem item;
			if (view == null)
			{
				item = new AccountSelectorItem(parent, account, true);
				view = item.getView();
			}
			else
			{
				// A recycled view must carry an AccountSelectorItem as its tag or this cast fails;
				// the item is rebound to the new account rather than rebuilt.
				item = (AccountSelectorItem) view.getTag();
				item.bind(account);
			}
			
			// The indicator is set on every pass, true or false, because a recycled row may still
			// show it from an earlier account. Rows match by name, and a null selection leaves
			// every row unmarked.
			if (selectedAccount != null && selectedAccount.getName2().equals(account.getName2()))
				item.setCurrentIndicatorVisible(true);
			else
				item.setCurrentIndicatorVisible(false);
				
		}
		
		return view;
	}

	public View inflateHeader(int viewType, ViewGroup parent)
	{
		// Passing false inflates with the parent's layout params but without attaching, leaving
		// placement to the list.
		return inflater.inflate(R.layout.widget_accounts_row_header, parent, false);
	}

	@Override
	public int getItemViewType(int position)
	{
		return (position == 0 ? 2 : 1);
	}
}
