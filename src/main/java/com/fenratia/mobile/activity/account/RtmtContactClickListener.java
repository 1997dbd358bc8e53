/*
 * Click handler that passes the account number given at construction to
 * NavigationHelper.confirmDialPhoneOrUrl for the contact activity, with null as the third
 * argument.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class RtmtContactClickListener implements View.OnClickListener {

	final RtmtContactActivity activity;
	final String accountNumber;

	RtmtContactClickListener(final RtmtContactActivity activity, final String accountNumber) {
		this.activity = activity;
		this.accountNumber = accountNumber;
	}

	@Override
	public void onClick(final View view) {
		NavigationHelper.confirmDialPhoneOrUrl(activity, accountNumber, null);

	}

}
