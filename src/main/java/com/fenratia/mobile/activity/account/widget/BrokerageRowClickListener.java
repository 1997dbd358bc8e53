/*
 * Click handler for one brokerage account row that asks the hosting activity to show that account
 * with the "positions" label.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;

final class BrokerageRowClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final AllianceAccount account;

	BrokerageRowClickListener(final BaseActivity activity, final AllianceAccount account) {
		this.activity = activity;
		this.account = account;
	}

	/**
	 * The activity must implement AccountDetailsView, otherwise the cast throws ClassCastException
	 * when the row is tapped.
	 */
	@Override
	public void onClick(View v) {
		(( AccountDetailsView)activity).setAccountWithLabel(account, "positions");
	}
}
