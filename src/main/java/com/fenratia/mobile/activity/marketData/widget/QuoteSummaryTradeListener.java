/*
 * On click, gets an ActivityNavigator from the summary's host and navigates to a page for the
 * summary's symbol and symbol detail.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;

class QuoteSummaryTradeListener implements View.OnClickListener
{
	final QuoteSummary summary;

	QuoteSummaryTradeListener(QuoteSummary summary_)
	{
		this.summary = summary_;
	}

	@Override
	public void onClick(View v)
	{
		ActivityNavigator nav = summary.host.getInstance3(ActivityNavigator.class);
		nav.navigateToPage(summary.host, summary.symbol, summary.symbolDetail);
	}
}
