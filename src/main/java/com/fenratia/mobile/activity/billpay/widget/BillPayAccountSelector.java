/*
 * Specializes the generic account selector for bill pay account options and keeps two adapters
 * across calls. One is an AccountAdapter built from selectedItemLayout and dropDownItemLayout and
 * filled by populateAdapter. The other is an AccountDropdownAdapter handed over with
 * setDropdownAdapter. Both are refilled from the same option list each time accounts are set.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.billpay2.AccountOption;
import com.fenratia.mobile.widget.AccountSelector;

import java.util.List;

public class BillPayAccountSelector extends AccountSelector<AccountOption> {

	private AccountDropdownAdapter dropdownAdapter;
	private AccountAdapter accountAdapter;
	
	public BillPayAccountSelector(Context context) {
		super(context);
	}

	public BillPayAccountSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BillPayAccountSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAccounts(List<AccountOption> accounts, Account2 viewAccount) {
		// The cast requires the view's context to be an Activity; any other context throws
		// ClassCastException here.
		Activity activity = (Activity) getContext();

		// Both adapters are created on the first call and reused afterwards, so the account
		// adapter is cleared rather than rebuilt before populateAdapter refills it.
		if (this.accountAdapter == null) {
			this.accountAdapter = new AccountAdapter(activity, selectedItemLayout);
			this.accountAdapter.setDropDownViewResource(dropDownItemLayout);
		} else {
			this.accountAdapter.clear();
		}
		
		if (dropdownAdapter == null) {
			dropdownAdapter = new AccountDropdownAdapter(activity);
		}
		dropdownAdapter.setAccounts(accounts);
		
		populateAdapter(accounts, viewAccount, accountAdapter);
		setDropdownAdapter(dropdownAdapter);
	}
}
