/*
 * Base for wrapping an IETFsService: each method it implements passes its arguments to the wrapped
 * service and returns that service's reply unchanged. A subclass therefore overrides only the
 * calls it wants to alter. Because the class is abstract and does not override performGetSummary,
 * each concrete subclass must supply it.
 */
package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetETFOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetETFPerformanceReply;

public abstract class ETFsServiceDecoator implements IETFsService {

    /**
     * Protected and not final, so subclasses can read or reassign it. It may itself be another
     * decorator, forming a chain of wrappers.
     */
    protected IETFsService decoratedService;

    public ETFsServiceDecoator(final IETFsService decoratedService) {
        this.decoratedService = decoratedService;
    }

    public GetETFPerformanceReply performGetNewsStory(final String docId, final RequestOwner requestOwner) {
        return this.decoratedService.performGetPerformance(docId, requestOwner);
    }

    @Override
    public GetETFPerformanceReply performGetPerformance(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetPerformance(symbol, requestOwner);
    }

    @Override
    public GetETFOptionsSummaryReply performGetOptionsSummary(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performGetOptionsSummary(symbol, requestOwner);
    }

    @Override
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner) {
        // Forwards to the wrapped two-argument overload rather than this class's five-argument
        // one. A subclass that overrides only the dated overload therefore never sees undated
        // requests.
        return this.decoratedService.performGetOptionsChain(symbol, requestOwner);
    }

    @Override
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner) {
        return this.decoratedService.performGetOptionsChain(symbol, expYear, expMonth, expDay, requestOwner);
    }

    @Override
    public void clearCache() {
        // Forwarding lets clearCache reach the wrapped service and every layer beneath it.
        this.decoratedService.clearCache();
    }

}
