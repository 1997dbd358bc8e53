/*
 * Gives an account selector two views of the same accounts: a flat adapter for the closed spinner
 * and a sectioned adapter for the drop-down. setAccounts creates each adapter once and reuses it,
 * clearing or rebuilding its content on later calls.
 */
package com.fenratia.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import com.fenratia.mobile.account.Account2;

public class AccountSectionSpinner extends AccountSelector<Account2> {

	private AccountAdapter accountAdapter;
	private AccountSectionAdapter sectionAdapter;

	public AccountSectionSpinner(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public AccountSectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AccountSectionSpinner(Context context) {
		super(context);
	}

	@Override
	public void setAccounts(List<Account2> givenAccounts, int[] acctTypes,
			Account2 selectedAccount) {

		// The view's context must be an Activity, or this cast throws.
		Activity activity = (Activity) getContext();

		if (accountAdapter == null) {
			accountAdapter = new AccountAdapter(activity, selectedItemLayout);
			accountAdapter.setDropDownViewResource(dropDownItemLayout);
		} else
			accountAdapter.clear();

		if (sectionAdapter == null) {
			sectionAdapter = new AccountSectionAdapter(activity);
		}
		sectionAdapter.setItems(givenAccounts, acctTypes, selectedAccount);

		// The flat adapter is filled through the inherited populateAdapter, and the sectioned one
		// is handed over as the drop-down adapter.
		populateAdapter(givenAccounts, selectedAccount, accountAdapter);
		setDropdownAdapter(sectionAdapter);
	}
}
