/*
 * Serves stock summary, news story and options data by turning each call into an operation for the
 * injected IWsodTransport and returning the reply from sendRequest. The two-argument options chain
 * call forwards to the five-argument one with null expiration fields, so both paths build the
 * chain operation in one place. No reply is stored, so repeated calls each reach the transport and
 * clearCache has nothing to drop.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.quotes.operation.GetStockNewsStoryOperation;
import com.fenratia.mobile.service.quotes.operation.GetStockOptionsChainOperation;
import com.fenratia.mobile.service.quotes.operation.GetStockOptionsSummaryOperation;
import com.fenratia.mobile.service.quotes.operation.GetStockSummaryOperation;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetStockNewsStoryReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

public class StocksService implements IStocksService {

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
    public StocksService(final IWsodTransport transport, final ICustomerContext customerContext) {
        // Guice supplies both arguments. The transport must be non-null, since every request
        // method sends through it.
        this.transport = transport;
        this.customerContext = customerContext;
    }

    @Override
    public GetStockSummaryReply performGetSummary(final String symbol, final RequestOwner requestOwner) {
        final GetStockSummaryOperation operation = new GetStockSummaryOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetStockNewsStoryReply performGetNewsStory(final String docId, final double scaleFactor, final RequestOwner requestOwner) {
        // The docId and scaleFactor go into the operation exactly as given. This method neither
        // validates nor rounds the scale factor.
        final GetStockNewsStoryOperation operation = new GetStockNewsStoryOperation(docId, scaleFactor, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetStockOptionsSummaryReply performGetOptionsSummary(final String symbol, final RequestOwner requestOwner) {
        final GetStockOptionsSummaryOperation operation = new GetStockOptionsSummaryOperation(symbol, requestOwner);
        // Whatever the transport returns or throws passes straight back to the caller.
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner) {
        // Null year, month and day mark the request as undated, and the operation receives them as
        // nulls.
        return performGetOptionsChain(symbol, null, null, null, requestOwner);
    }

    @Override
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner) {
        // The expiration parts stay strings, so the caller controls their format. Nothing here
        // parses or checks them.
        final GetStockOptionsChainOperation operation = new GetStockOptionsChainOperation(symbol, expYear, expMonth, expDay, requestOwner);
        return this.transport.sendRequest(operation);
    }

    /**
     * No cached data lives in this class. A decorator that forwards clearCache ends at this no-op.
     */
    @Override
    public void clearCache() {
    }

}
