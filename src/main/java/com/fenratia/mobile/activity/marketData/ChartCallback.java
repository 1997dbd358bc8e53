/*
 * Runs the chart request for MarketOverviewChartActivity. execute shows the activity's progress
 * and fetches the chart for the activity's overview data under this request's tag. onResult then
 * hands the outcome back to the activity.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

class ChartCallback extends ServiceRequest<ChartData> {
    final MarketOverviewChartActivity activity;

    ChartCallback(MarketOverviewChartActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(ChartData result, Error error) {
        // The chart area is shown before the branch, so it comes back on failure as well as on
        // success. A non-null error wins even when a result also arrived.
        activity.showChart();
        if (error != null) {
            activity.onOverviewError(error, result);
        } else {
            activity.setAccount(result);
        }
    }

    @Override
    public void execute() {
        activity.showProgress();
        new ChartFetcher().fetchChart(getTag(), activity.overviewData);
    }
}
