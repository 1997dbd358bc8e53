/*
 * Fetches the growth-of-10K chart for a MutualFundSummaryFragment: execute sends a request sized
 * from the fragment's display, and onResult hands the reply back to the fragment.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.chart5.ChartService;
import com.fenratia.mobile.chart.model.ChartResponse;

class MutualFundChartTask extends ServiceRequest<ChartResponse> {

    final MutualFundSummaryFragment owner;

    MutualFundChartTask(MutualFundSummaryFragment owner, String tag) {
        super(tag);

        this.owner = owner;
    }

    @Override
    public void onResult(ChartResponse theRep, Error error) {
        owner.hideLoading();
        if (error != null) {
            owner.onChartError(error, null);
        } else if (theRep != null) {
            owner.onChartLoaded(theRep);
        }
    }

    @Override
    public void execute() {
        ChartService service = new ChartService();
        service.showGrowthOf10K(getTag(), owner.buildChartRequest());
    }
}
