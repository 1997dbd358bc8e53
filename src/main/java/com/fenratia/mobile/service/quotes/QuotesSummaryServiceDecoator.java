/*
 * Wraps an IQuotesSummaryService and passes summary, news and clearCache calls straight through,
 * returning the wrapped replies unchanged. Subclasses override only the calls they alter.
 */
package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetStockNewsReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

public abstract class QuotesSummaryServiceDecoator implements IQuotesSummaryService {

    /**
     * Protected and reassignable by subclasses. It may be another decorator, so a call can pass
     * through several layers.
     */
    protected IQuotesSummaryService decoratedService;

    public QuotesSummaryServiceDecoator(final IQuotesSummaryService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public GetStockSummaryReply performGetStockSummary(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetStockSummary(symbol, requestOwner);
    }

    @Override
    public GetStockNewsReply performGetStockNews(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetStockNews(symbol, requestOwner);

    }

    @Override
    public void clearCache() {
        this.decoratedService.clearCache();
    }

}
