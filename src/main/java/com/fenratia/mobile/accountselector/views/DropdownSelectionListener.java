/*
 * Passes a choice made in the account dialog back to its dropdown: it redraws the dropdown with
 * that account and stores it as the primary account in the dropdown's shared model;
 * selectedAccount must be non-null.
 */
package com.fenratia.mobile.accountselector.views;

import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.account.Account2;

class DropdownSelectionListener implements AccountSelectionListener
{
	final SelectorDropdownView dropdown;


	DropdownSelectionListener( final SelectorDropdownView aDropdown )
	{
		this.dropdown = aDropdown;
	}


	@Override
	public void onAccountSelected( final Account2 selectedAccount )
	{
		this.dropdown.bindAccount( selectedAccount, selectedAccount.getType() );
		this.dropdown.selectionModel.setPrimaryAccount( selectedAccount );
	}
}
