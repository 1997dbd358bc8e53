/*
 * Request for the major sectors, tagged with this request's tag. onResult first hides the
 * fragment's loading state, which also ends any swipe refresh. It then passes a reply without an
 * error to showSectorPerformance, which ignores null, and sends an error to handleError.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.market.MarketService;
import com.fenratia.mobile.market.model.MajorSectorsResponse;

class SectorPerformanceLoadCallback extends ServiceRequest<MajorSectorsResponse> {
    final SectorPerformanceFragment fragment;

    SectorPerformanceLoadCallback(SectorPerformanceFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(MajorSectorsResponse result, Error error) {
        fragment.hideLoading();
        if (error == null) {
            fragment.showSectorPerformance(result);
        }
        else {
            fragment.handleError(error, result);
        }
    }

    @Override
    public void execute() {
        new MarketService().requestMajorSectors(getTag());
    }
}
