/*
 * Base wrapper for IStocksService: each method, clearCache included, forwards its arguments to the
 * wrapped service and returns that reply unchanged. A subclass therefore overrides only the calls
 * it wants to alter.
 */
package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetStockNewsStoryReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

public abstract class StocksServiceDecoator implements IStocksService {

    /**
     * Protected and not final, so subclasses can use or reassign the target. It may itself be a
     * decorator.
     */
    protected IStocksService decoratedService;

    /**
     * The target must be non-null, since every forwarding method dereferences it.
     */
    public StocksServiceDecoator(final IStocksService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public GetStockSummaryReply performGetSummary(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetSummary(symbol, requestOwner);
    }

    @Override
    public GetStockNewsStoryReply performGetNewsStory(final String docId, final double scaleFactor, final RequestOwner requestOwner) {
        return this.decoratedService.performGetNewsStory(docId, scaleFactor, requestOwner);
    }

    @Override
    public GetStockOptionsSummaryReply performGetOptionsSummary(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetOptionsSummary(symbol, requestOwner);
    }

    @Override
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner) {
        // Forwards to the wrapped two-argument overload rather than this class's five-argument
        // one. A subclass that overrides only the dated overload therefore does not see undated
        // requests.
        return this.decoratedService.performGetOptionsChain(symbol, requestOwner);
    }

    @Override
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner) {
        return this.decoratedService.performGetOptionsChain(symbol, expYear, expMonth, expDay, requestOwner);
    }

    @Override
    public void clearCache() {
        // Passing clearCache on lets it reach every wrapped layer down to the concrete service.
        this.decoratedService.clearCache();
    }

}
