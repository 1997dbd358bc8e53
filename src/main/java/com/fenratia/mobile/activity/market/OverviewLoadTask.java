/*
 * Asks MarketService for the market overview under this request's tag and hands the response or
 * error to the owning MarketOverviewFragment's onOverviewLoaded. show2 creates it with a fresh
 * request id.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.market.MarketService;
import com.fenratia.mobile.market.model.MarketOverviewResponse;

class OverviewLoadTask extends ServiceRequest<MarketOverviewResponse> {
    final MarketOverviewFragment owner;

    OverviewLoadTask(MarketOverviewFragment owner, String token) {
        super(token);
        this.owner = owner;
    }

    @Override
    public void onResult(MarketOverviewResponse object, Error error) {
        owner.onOverviewLoaded(object, error);
    }

    @Override
    public void execute() {
        // A new service is made on each execute; only the tag is passed along.
        MarketService service = new MarketService();
        service.requestMarketOverview(getTag());
    }
}
