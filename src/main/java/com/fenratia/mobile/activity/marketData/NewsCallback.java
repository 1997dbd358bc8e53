/*
 * Plain market news request for MarketNewsFragment. execute fetches the news under this request's
 * tag. onResult first ends the loading state, then shows the stories or passes the error to
 * handleError.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsResponse;

class NewsCallback extends ServiceRequest<NewsResponse> {
    final MarketNewsFragment fragment;

    NewsCallback(MarketNewsFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(NewsResponse result, Error error) {
        fragment.hideLoading();
        if (result != null) {
            fragment.showNewsResult(result);
        } else {
            // The error goes in the second argument with null first, and the branch tests only the
            // result.
            fragment.handleError(null, error);
        }
    }

    @Override
    public void execute() {
        new NewsService().fetchMarketNews(getTag());
    }
}
