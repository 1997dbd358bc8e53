/*
 * Fetches a stock's quote summary and its news list. Each method builds an operation from the
 * symbol and request owner, sends it through the injected IWsodTransport and returns the reply. No
 * replies are kept, so calls are independent and clearCache has nothing to do.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.quotes.operation.GetStockNewsOperation;
import com.fenratia.mobile.service.quotes.operation.GetStockQuoteSummaryOperation;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetStockNewsReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

/**
 * QuotesSummaryService
 * 
 * 
 */
public class QuotesSummaryService implements IQuotesSummaryService {

    /** the WSOD transport */
    private final IWsodTransport   transport;

    /** the customer context */
    @SuppressWarnings("unused")
    private final ICustomerContext customerContext;

    /**
     * ctor
     * 
     * @param transport
     *            the transport
     * @param customerContext
     *            the customer context
     */
    @Inject
    public QuotesSummaryService(final IWsodTransport transport, final ICustomerContext customerContext) {
        this.transport = transport;
        this.customerContext = customerContext;
    }

    @Override
    public GetStockSummaryReply performGetStockSummary(final String symbol, final RequestOwner requestOwner) {
        // Uses GetStockQuoteSummaryOperation. StocksService uses a different operation class for
        // its summary, although both return GetStockSummaryReply.
        final GetStockQuoteSummaryOperation operation = new GetStockQuoteSummaryOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetStockNewsReply performGetStockNews(final String symbol, final RequestOwner requestOwner) {
        final GetStockNewsOperation operation = new GetStockNewsOperation(symbol, requestOwner);
        // Whatever the transport returns, or any exception it throws, reaches the caller as is.
        return this.transport.sendRequest(operation);
    }

    /**
     * No stored data lives in this class, so a forwarded clearCache ends here with no effect.
     */
    @Override
    public void clearCache() {
    }

}
