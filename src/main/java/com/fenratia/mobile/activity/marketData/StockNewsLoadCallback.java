/*
 * Request for stock news of the fragment's symbol. execute only calls fetchStockNews, because
 * loadNews has already shown the spinner. onResult hides the spinner, then sends an error to
 * handleError or the stories to showNews. A null result without an error leaves the list visible
 * as it was.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsResponse;

class StockNewsLoadCallback extends ServiceRequest<NewsResponse> {
    final StockNewsSummaryFragment fragment;

    StockNewsLoadCallback(StockNewsSummaryFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(NewsResponse result, Error error) {
        fragment.hideLoading();
        if (error != null) {
            fragment.handleError(error, (Object)null);
        }
        else if (result != null) {
            fragment.showNews(result);
        }
    }

    @Override
    public void execute() {
        new NewsService().fetchStockNews(getTag(), fragment.symbol);
    }
}
