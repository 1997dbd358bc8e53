/*
 * Base wrapper for IQuotesService that passes symbol lookups and clearCache to the wrapped service
 * unchanged, so subclasses override only what they change.
 */
package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

public abstract class QuotesServiceDecoator implements IQuotesService {

    protected IQuotesService decoratedService;

    /**
     * The wrapped service must be non-null, since both methods dereference it.
     */
    public QuotesServiceDecoator(final IQuotesService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public SymbolLookupReply performSymbolLookup(final String symbol, final RequestOwner requestOwner) {
        return this.decoratedService.performSymbolLookup(symbol, requestOwner);
    }

    @Override
    public void clearCache() {
        this.decoratedService.clearCache();
    }

}
