/*
 * Section news request for MarketNewsFragment. It keeps the list of selected sections given at
 * construction, and execute fetches news by category with a SectorRegionFilter built from that
 * list. onResult ends the loading state, then shows the section stories or passes the error to
 * handleError.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsResponse;
import com.fenratia.mobile.research.model.SectorRegionFilter;

import java.util.List;

class SectionsCallback extends ServiceRequest<NewsResponse> {
    final MarketNewsFragment fragment;
    /**
     * Raw list as built by filterInfo.getAllSelections in loadSectionNews; it is read only when
     * execute runs.
     */
    final List sections;

    SectionsCallback(MarketNewsFragment fragment, String tag, List sections) {
        super(tag);
        this.fragment = fragment;
        this.sections = sections;
    }

    @Override
    public void onResult(NewsResponse result, Error error) {
        fragment.hideLoading();
        if (result != null) {
            fragment.showSectionNews(result);
        } else {
            fragment.handleError(null, error);
        }
    }

    @Override
    public void execute() {
        new NewsService().fetchMarketNewsByCategory(getTag(), new SectorRegionFilter(sections));
    }
}
