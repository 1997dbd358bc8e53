/*
 * Fetches chart data for the given index chart parameters through ChartFetcher and hands the
 * result or error to MarketOverviewFragment.onQuoteLoaded. setTileEvent creates it with a fresh
 * request id and the caller's settings.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.chart6.ChartFetcher;
import com.fenratia.mobile.chart.model.request.IndexChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

class QuoteLoadTask extends ServiceRequest<ChartData> {
    final MarketOverviewFragment owner;
    /**
     * Kept from construction so that execute uses the parameters the caller passed to
     * setTileEvent.
     */
    final IndexChartParameters _settings;

    QuoteLoadTask(MarketOverviewFragment owner, String token, IndexChartParameters settings) {
        super(token);
        this.owner = owner;
        _settings = settings;
    }

    @Override
    public void onResult(ChartData quote, Error error) {
        owner.onQuoteLoaded(quote, error);
    }

    @Override
    public void execute() {
        ChartFetcher fetcher = new ChartFetcher();
        fetcher.fetchChart(getTag(), _settings);
    }
}
