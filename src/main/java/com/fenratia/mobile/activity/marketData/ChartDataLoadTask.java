/*
 * Loads chart data for a StockSummaryFragment using the request tag and the fragment's
 * chartParameters. The result comes back through onResult, which always clears the loading state
 * before it handles an error or draws a chart.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;

class ChartDataLoadTask extends ServiceRequest<ChartData> {

	final StockSummaryFragment fragment;
	
	ChartDataLoadTask(StockSummaryFragment fragment, String requestId) {
	    super(requestId);
		this.fragment = fragment;
    }

	@Override
	public void onResult(ChartData result, Error error) {
		fragment.hideLoading();
		// An error takes priority over any result, and when both are null only hideLoading runs;
		// because hideLoading also reveals the content layout, a chart reply can show the page
		// before the quote details arrive.
		if (error != null) {
			fragment.handleChartError(error, null);			
		}
		else if (result != null) {
			fragment.showChart(result); 
		}		
    }

	@Override
    public void execute() { 
		(new ChartFetcher()).fetchChart(getTag(), fragment.chartParameters);
    }
	
	
};
