/*
 * Fetches an equity quote in three steps. The symbol is wrapped in a GetEquityQuoteRequest, that
 * request is wrapped in an operation with the request owner, and the operation is sent over the
 * injected IMomTransport. The other services in this package use the WSOD transport instead.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.quotes.operation.GetEquityQuoteOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;

import schwab.mobile.quotes.equityquoteservice.GetEquityQuoteReply;
import schwab.mobile.quotes.equityquoteservice.GetEquityQuoteRequest;

/**
 * EquityQuoteService
 * 
 * 
 */
public class EquityQuoteService implements IEquityQuoteService {

    private static final String TAG       = EquityQuoteService.class.getName();

    /** the MOM transport */
    private final IMomTransport transport;

    /**
     * ctor
     * 
     * @param transport the transport
     */
    @Inject
    public EquityQuoteService(final IMomTransport transport) {
        this.transport = transport;
    }

    @Override
    public GetEquityQuoteReply performGetEquityQuote(final String symbol, final RequestOwner requestOwner) {
        // The request object holds only the symbol. The owner travels on the operation, not in the
        // request.
        final GetEquityQuoteRequest request = new GetEquityQuoteRequest(symbol);
        final GetEquityQuoteOperation operation = new GetEquityQuoteOperation(request, requestOwner);

        return this.transport.sendRequest(operation);
    }

}
