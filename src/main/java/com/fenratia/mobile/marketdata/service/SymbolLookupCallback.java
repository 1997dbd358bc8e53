/*
 * Response callback for symbol lookup. Before the response becomes an event, it filters the symbol
 * list in place against the original query through SymbolLookupClient.applySearchFilter, then
 * returns that same response object as the event.
 */
package com.fenratia.mobile.marketdata.service;

import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.event.bus.ResponseCallback;

/*package*/ class SymbolLookupCallback extends ResponseCallback<SymbolLookupResponse> {
    final SymbolLookupClient client;
    final String query;
    
    /*package*/ SymbolLookupCallback(SymbolLookupClient client, String requestId, String query) {
        super(requestId);
        this.client = client;
        this.query = query;
    }
    
    @Override
    protected Object toEvent(SymbolLookupResponse response) {
    	client.applySearchFilter(response, query);
    	
        return response;
    }
}
