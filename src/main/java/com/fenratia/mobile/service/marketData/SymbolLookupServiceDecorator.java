/*
 * Base for wrappers around a symbol lookup service: it holds the wrapped instance and forwards
 * lookups and cache clearing to it unchanged. A subclass overrides only what it changes and
 * reaches the inner service through decoratedService.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesReply;

/**
 * Base class for Implementing the Decorator
 * pattern around the ISymbolLookupService
 */
public abstract class SymbolLookupServiceDecorator implements ISymbolLookupService {
    protected final ISymbolLookupService decoratedService;

    public SymbolLookupServiceDecorator(ISymbolLookupService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public GetSymbolMatchesReply performGetSymbolMatches(
            String matchChars, FilterType[] securityFilters, IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performGetSymbolMatches(matchChars, securityFilters, requestOwner);
    }

    @Override
    public void clearCache() {
        // Forwarding lets one clear reach every layer when wrappers are stacked.
        decoratedService.clearCache();
    }
}
