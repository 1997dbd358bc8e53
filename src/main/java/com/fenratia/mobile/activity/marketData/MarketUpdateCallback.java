/*
 * Market update request for MarketNewsFragment. execute fetches the update under this request's
 * tag, and onResult shows it in the teaser or, for a null result, switches the teaser to its error
 * view. It leaves the loading indicator alone; the news callbacks handle that.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsHeadline;

class MarketUpdateCallback extends ServiceRequest<NewsHeadline> {
    final MarketNewsFragment fragment;

    MarketUpdateCallback(MarketNewsFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(NewsHeadline result, Error error) {
        if (result == null) {
            fragment.showUpdateError(error);
        } else {
            fragment.showMarketUpdate(result);
        }
    }

    @Override
    public void execute() {
        new NewsService().fetchSchwabMarketUpdate(getTag());
    }
}
