/*
 * Account picker for transfers that shows a plain spinner item for the selection and a dropdown
 * grouped by account type. setAccounts sorts the accounts, fills the spinner adapter through the
 * base class, and installs a TransferAccountListAdapter as the dropdown. Both adapters are created
 * on the first call and reused on later calls.
 */
package com.fenratia.mobile.activity.transfers.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;
import com.fenratia.mobile.service.account.domainmodel.Account;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.widget.AccountSelector;

import java.util.Collections;
import java.util.List;

public class TransferAccountSelector extends AccountSelector<TransferAccount>
{
	private TransferAccountListAdapter dropdownAdapter;
	private AccountSelectorAdapter adapter;

	public TransferAccountSelector(Context context)
	{
		super(context);
	}

	public TransferAccountSelector(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TransferAccountSelector(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setAccounts(List<TransferAccount> accounts, Account selectedAccount)
	{

		if (accounts != null)
		{
			// Sorts the caller's list in place by TransferAccount's natural ordering. The dropdown
			// starts a new section at each change of type, so this order decides how the sections
			// group.
			Collections.sort(accounts);
		}

        // The cast requires the view to have been created with an Activity as its context; any
        // other context throws ClassCastException.
        Activity context = (Activity) getContext();
        if (adapter == null)
        {
            adapter =  new AccountSelector.AccountSelectorAdapter(context, R.layout.widget_common_accountselector_spinner_item);
            adapter .setDropDownViewResource(R.layout.widget_common_accountselector_dropdown_item);
        }
        else
        {
        	// A reused spinner adapter is emptied before the base class refills it, so accounts
        	// from the previous call don't linger.
        	adapter.clear();
        }
        if (dropdownAdapter == null)
        {
        	dropdownAdapter = new TransferAccountListAdapter(context);
        }

        // Fills the sectioned dropdown from the sorted list before the base setAccounts and
        // setDropdownAdapter run.
        dropdownAdapter.setAccounts(accounts);
        
        setAccounts(accounts, selectedAccount, adapter);
        
        setDropdownAdapter(dropdownAdapter);
	}

}
