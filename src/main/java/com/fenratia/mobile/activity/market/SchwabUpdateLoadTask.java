/*
 * Asks NewsService for the market update headline under this request's tag and passes the result
 * to the owning fragment's onSchwabUpdateLoaded. reload creates it.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsHeadline;

class SchwabUpdateLoadTask extends ServiceRequest<NewsHeadline> {
    final MarketOverviewFragment owner;

    SchwabUpdateLoadTask(MarketOverviewFragment owner, String token) {
        super(token);
        this.owner = owner;
    }

    @Override
    public void onResult(NewsHeadline result, Error error) {
        // Channels are always null from this task, so a null headline without an error ends in
        // that method's error-tile branch.
        owner.onSchwabUpdateLoaded(result, null, error);
    }

    @Override
    public void execute() {
        NewsService service = new NewsService();
        service.fetchSchwabMarketUpdate(getTag());
    }
}
