package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.accountselector.AccountSelectionListener;

/**
 * Account selection listener for the entry fragment.
 */
class AccountSelectedListener2 implements AccountSelectionListener {

	/**
	 * The fragment whose account is set.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the selection listener.
	 *
	 * @param owner - the entry fragment to update the account for
	 */
	AccountSelectedListener2(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}


	/**
	 * Called when an account has been selected in the dropdown.
	 */
	@Override
	public void onAccountSelected(Account2 account) {
		// The selector must supply an AllianceAccount; any other Account2 type throws
		// ClassCastException here.
		owner.setSelectedAccount((AllianceAccount) account);
	}
}
