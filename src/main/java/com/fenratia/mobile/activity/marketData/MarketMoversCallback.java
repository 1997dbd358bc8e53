/*
 * Market movers request for MarketMoversFragment. execute requests movers for the fragment's
 * current displayType under this request's tag. onResult hides the progress, then either shows the
 * groups or passes the outcome to handleError.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.market.MarketService;
import com.fenratia.mobile.market.model.MarketMoversResponse;

class MarketMoversCallback extends ServiceRequest<MarketMoversResponse> {
    final MarketMoversFragment fragment;

    MarketMoversCallback(MarketMoversFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(MarketMoversResponse result, Error error) {
        fragment.hideProgress();
        // The branch tests the result, not the error, so a null result goes to handleError even
        // when error is also null.
        if (result != null) {
            fragment.showMovers(result);
        } else {
            fragment.handleError(error, result);
        }
    }

    @Override
    public void execute() {
        new MarketService().requestMarketMovers(getTag(), fragment.displayType);
    }

}
