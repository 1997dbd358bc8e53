/*
 * Serves mutual fund summary, performance and facts data. Each method builds a new operation from
 * the symbol and request owner, sends it through the injected IWsodTransport and returns the reply
 * from sendRequest. Calls keep no state apart from the transport, and clearCache is empty because
 * nothing is cached here.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.quotes.operation.GetMutualFundsFactsOperation;
import com.fenratia.mobile.service.quotes.operation.GetMutualFundsPerformanceOperation;
import com.fenratia.mobile.service.quotes.operation.GetMutualFundsSummaryOperation;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetMutualFundFactsReply;
import com.fenratia.mobile.service.wsod.GetMutualFundPerformanceReply;
import com.fenratia.mobile.service.wsod.GetMutualFundSummaryReply;

public class MutualFundsService implements IMutualFundsService {

    /** the WSOD transport */
    private final IWsodTransport   transport;

    /** the customer context */
    @SuppressWarnings("unused")
    private final ICustomerContext customerContext;

    /**
     * ctor
     * 
     * @param transport the transport
     * @param customerContext the customer context
     */
    @Inject
    public MutualFundsService(final IWsodTransport transport, final ICustomerContext customerContext) {
        // Guice fills both arguments. The transport must be non-null because all three request
        // methods send through it.
        this.transport = transport;
        this.customerContext = customerContext;
    }

    @Override
    public GetMutualFundSummaryReply performGetSummary(final String symbol, final RequestOwner requestOwner) {
        // A fresh operation is built per call, so the same symbol requested twice reaches the
        // transport twice.
        final GetMutualFundsSummaryOperation operation = new GetMutualFundsSummaryOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetMutualFundPerformanceReply performGetPerformance(final String symbol, final RequestOwner requestOwner) {
        final GetMutualFundsPerformanceOperation operation = new GetMutualFundsPerformanceOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetMutualFundFactsReply performGetFacts(final String symbol, final RequestOwner requestOwner) {
        final GetMutualFundsFactsOperation operation = new GetMutualFundsFactsOperation(symbol, requestOwner);
        // Whatever the transport returns or throws passes to the caller without change.
        return this.transport.sendRequest(operation);
    }

    /**
     * An empty body is enough for a class that holds no replies. A decorator that forwards
     * clearCache to this service stops here.
     */
    @Override
    public void clearCache() {
    }

}
