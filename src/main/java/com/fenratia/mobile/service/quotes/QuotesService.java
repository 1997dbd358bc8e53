/*
 * Runs symbol lookups by wrapping the search text and request owner in a SymbolLookupOperation,
 * sending it through the injected IWsodTransport and returning whatever reply comes back.
 */
package com.fenratia.mobile.service.quotes;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.quotes.operation.SymbolLookupOperation;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

/**
 * QuotesService
 * 
 * 
 */
public class QuotesService implements IQuotesService {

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
    public QuotesService(final IWsodTransport transport, final ICustomerContext customerContext) {
        this.transport = transport;
        this.customerContext = customerContext;
    }

    @Override
    public SymbolLookupReply performSymbolLookup(final String symbol, final RequestOwner requestOwner) {
        // Nothing is cached, so each lookup reaches the transport, even for a repeated symbol.
        final SymbolLookupOperation operation = new SymbolLookupOperation(symbol, requestOwner);
        return this.transport.sendRequest(operation);
    }

    /**
     * With no stored replies, clearing has no work to do. This method satisfies ICachable through
     * IQuotesService.
     */
    @Override
    public void clearCache() {
    }

}
