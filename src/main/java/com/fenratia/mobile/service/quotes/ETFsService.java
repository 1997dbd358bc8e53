/*
 * Serves ETF quote data by turning each call into an operation object for the injected
 * IWsodTransport and returning the reply that sendRequest gives back. Each request method builds a
 * fresh operation from the symbol and request owner, so calls share no state beyond the transport.
 * The two-argument options chain call forwards to the five-argument one with null expiration
 * fields. clearCache does nothing because this class keeps no replies.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.quotes.operation.GetETFOptionsChainOperation;
import com.fenratia.mobile.service.quotes.operation.GetETFOptionsSummaryOperation;
import com.fenratia.mobile.service.quotes.operation.GetETFPerformanceOperation;
import com.fenratia.mobile.service.quotes.operation.GetETFSummaryOperation;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetETFOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetETFPerformanceReply;
import com.fenratia.mobile.service.wsod.GetETFSummaryReply;

public class ETFsService implements IETFsService {

    /** the WSOD transport */
    private final IWsodTransport     transport;

    /** the customer context */
    @SuppressWarnings("unused")
    private final ICustomerContext   customerContext;

    /**
     * ctor
     * 
     * @param transport the transport
     * @param customerContext the customer context
     */
    @Inject
    public ETFsService(final IWsodTransport transport, final ICustomerContext customerContext) {
        // Guice supplies both arguments. The transport must be non-null, since every request
        // method calls sendRequest on it.
        this.transport = transport;
        this.customerContext = customerContext;
    }

    @Override
    public GetETFSummaryReply performGetSummary(final String symbol, final RequestOwner requestOwner) {
        // A new operation is built for each call and nothing is cached, so asking twice for the
        // same symbol sends two requests.
        final GetETFSummaryOperation operation = new GetETFSummaryOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetETFOptionsSummaryReply performGetOptionsSummary(final String symbol, final RequestOwner requestOwner) {
        final GetETFOptionsSummaryOperation operation = new GetETFOptionsSummaryOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetETFPerformanceReply performGetPerformance(final String symbol, final RequestOwner requestOwner) {
        final GetETFPerformanceOperation operation = new GetETFPerformanceOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    @Override
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner) {
        // Passing null for year, month and day sends the undated case through the same builder as
        // the dated case, so the chain operation is formed in one place.
        return performGetOptionsChain(symbol, null, null, null, requestOwner);
    }

    @Override
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner) {
        // The expiration parts stay strings and are handed over as given. Nothing here parses,
        // pads or range-checks them, so the caller controls their format.
        final GetETFOptionsChainOperation operation = new GetETFOptionsChainOperation(symbol, expYear, expMonth, expDay, requestOwner);
        return this.transport.sendRequest(operation);
    }

    /**
     * No replies are stored here, so there is nothing to clear. A decorator that forwards
     * clearCache to this service ends at this no-op.
     */
    @Override
    public void clearCache() {
    }

}
