/*
 * Runs a chart fetch for IndexFundQuoteFragment with the fragment's quoteRequest and routes the
 * outcome back to that fragment.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Callback that hands the fetched chart data, or the error, back to the fragment.
 */
class QuoteLoadCallback extends ServiceRequest<ChartData>
{
	final IndexFundQuoteFragment fragment;
	
	QuoteLoadCallback(IndexFundQuoteFragment fragment, String callback)
	{
		super(callback);
		this.fragment = fragment;
	}

	@Override
	public void onResult(ChartData chartData, Error error)
	{
		// A non-null error takes priority and the chart is not shown; a null chartData that
		// arrives with no error still goes to showChart.
		if(error != null)
		{
			fragment.onLoadError(error, null);
		}
		else
		{
			fragment.showChart(chartData);
		}
	}

	@Override
	public void execute()
	{
		new ChartFetcher().fetchChart(getTag(), fragment.quoteRequest);
	}
}
