/*
 * Opens a page for the summary's symbol through the ActivityNavigator obtained from the summary's
 * host.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;

class QuoteSummaryOpenListener implements View.OnClickListener
{
	final QuoteSummary summary;

	QuoteSummaryOpenListener(QuoteSummary summary_)
	{
		this.summary = summary_;
	}

	@Override
	public void onClick(View v)
	{
		// The page depends on the summary's view type: type 1 gives page 2, type 4 gives page 1,
		// and any other type gives page 0.
		int page = 0;
		if (summary.viewType == 1)
			page = 2;
		else if (summary.viewType == 4)
			page = 1;
		
		ActivityNavigator nav = summary.host.getInstance3(ActivityNavigator.class);
		nav.navigateWithResult(summary.host, page, summary.symbol);
	}
}
