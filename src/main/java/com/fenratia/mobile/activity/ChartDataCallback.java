/*
 * Runs one chart data request for the interactive charts screen: execute asks a fresh ChartFetcher
 * for data under this request's tag using the activity's current configuration, and onResult hands
 * the reply back to the activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.marketdata.chart.ChartData;

class ChartDataCallback extends ServiceRequest<ChartData> {
	final InteractiveChartsActivity activity;
	ChartDataCallback(InteractiveChartsActivity chartsActivity, String requestId) {
		super(requestId);
		activity = chartsActivity;
	}
	@Override
	public void onResult(ChartData result, Error error)
	{
		// An error takes precedence even when a result also arrived, and both go to the error
		// handler.
		if(error != null)
			activity.handleChartError(error, result);
		else
			activity.setAccount(result);
	}
	@Override
	public void execute() {
		// get chart data
		ChartFetcher chartFetcher = new ChartFetcher();
		chartFetcher.fetchChart(getTag(), activity.chartConfiguration.buildConfiguration());
	}
}
