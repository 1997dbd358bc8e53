/*
 * Click handler for the equity awards summary row that tells the context to show its content.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.View;

import com.fenratia.mobile.activity.account.AccountDetailsView;

class EquityAwardsClickListener implements View.OnClickListener {

	final EquityAwardsSummaryView summaryView;
	final Context context;

	EquityAwardsClickListener(EquityAwardsSummaryView summaryView, Context context) {
		this.summaryView = summaryView;
		this.context = context;
	}

	/**
	 * The context must implement AccountDetailsView, otherwise the cast fails when the row is
	 * clicked.
	 */
	@Override
	public void onClick(View v) {
		((AccountDetailsView)this.context).showContent();
	}
	
}
