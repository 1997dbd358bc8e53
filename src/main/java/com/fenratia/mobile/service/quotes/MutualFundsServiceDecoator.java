/*
 * Forwards each IMutualFundsService call, including clearCache, to a wrapped instance and returns
 * its result unchanged. Every interface method is implemented here, so a subclass may override any
 * subset of them, or none.
 */
package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetMutualFundFactsReply;
import com.fenratia.mobile.service.wsod.GetMutualFundPerformanceReply;
import com.fenratia.mobile.service.wsod.GetMutualFundSummaryReply;

public abstract class MutualFundsServiceDecoator implements IMutualFundsService {

    /**
     * Protected and non-final so subclasses can reach the target. It may be another decorator in a
     * chain.
     */
    protected IMutualFundsService decoratedService;

    /**
     * A null target would make every call throw NullPointerException, so a real service must be
     * passed.
     */
    public MutualFundsServiceDecoator(final IMutualFundsService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public GetMutualFundSummaryReply performGetSummary(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetSummary(symbol, requestOwner);
    }

    @Override
    public GetMutualFundPerformanceReply performGetPerformance(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetPerformance(symbol, requestOwner);
    }

    @Override
    public GetMutualFundFactsReply performGetFacts(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetFacts(symbol, requestOwner);
    }

    @Override
    public void clearCache() {
        this.decoratedService.clearCache();
    }

}
