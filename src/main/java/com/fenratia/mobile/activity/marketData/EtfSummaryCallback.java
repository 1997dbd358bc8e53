/*
 * Fetches chart data for the fragment's dataRequest through ChartFetcher and routes the result: an
 * error goes to onSummaryError and anything else goes to handleSummary.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;

class EtfSummaryCallback extends ServiceRequest<ChartData> {
	final EtfSummaryFragment fragment;

	EtfSummaryCallback(EtfSummaryFragment fragment, String tag) {
		super(tag);
		this.fragment = fragment;
	}

	@Override
	public void onResult(ChartData result, Error e) {
		// Only a non-null error counts as failure; every other outcome, including a null result,
		// goes to handleSummary.
		if (e != null)
			fragment.onSummaryError(e);
		else
			fragment.handleSummary(result);
	}

	@Override
	public void execute() { 
	    new ChartFetcher().fetchChart(getTag(), fragment.dataRequest); 
	}
}
