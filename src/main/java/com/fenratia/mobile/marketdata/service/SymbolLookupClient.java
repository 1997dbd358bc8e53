/*
 * Sends a symbol search as a POST body built from the query text and an asset-class filter, then
 * narrows the server's matches when they return. searchSymbols builds the request and a
 * SymbolLookupCallback that holds this client and the query. When the response arrives, the
 * callback calls applySearchFilter, which rewrites the result's symbol array in place before the
 * response is published.
 */
package com.fenratia.mobile.marketdata.service;

import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SecurityFilter;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupRequest;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResult;
import com.fenratia.mobile.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public class SymbolLookupClient {

    /**
     * These search type codes are mapped to SecurityFilter values by buildSymbolTypes.
     * SYMBOL_TYPE_ALL has no case there, so like any unknown code it takes the default.
     */
    public final static int SYMBOL_TYPE_ALL = 0;
    public final static int SYMBOL_TYPE_DEFAULT = 1;
    public final static int SYMBOL_TYPE_SECOND = 2;
    public final static int SYMBOL_TYPE_THIRD = 3;
    public final static int SYMBOL_TYPE_FOURTH = 4;
    public final static int SYMBOL_TYPE_FIFTH = 5;

	private SymbolLookupApi api = null;

    public SymbolLookupClient() {
        super();
        api = ApiClient.createService(SymbolLookupApi.class, new SymbolLookupClientConfig(this));
    }

    public void searchSymbols(String requestId, String query, int symbolType) {

        // A null query sends nothing and no callback fires, so a caller waiting on requestId
        // receives no response.
        if (query != null) {
            SymbolLookupRequest request = new SymbolLookupRequest(query, buildSymbolTypes(symbolType));
            SymbolLookupCallback callback = new SymbolLookupCallback(this, requestId, query);
            api.getSymbolMatches(request, callback);
        }
    }

    private SecurityFilter[] buildSymbolTypes(int symbolType) {
        SecurityFilter[] filters;

        // Each case yields a one-element array. DEFAULT, FIFTH and any unlisted code, such as 0,
        // all map to SecurityFilter.ALL; 3, for example, gives OPTIONS.
        switch(symbolType) {

        	case SYMBOL_TYPE_DEFAULT:
        		filters = new SecurityFilter[] {SecurityFilter.ALL};
        		break;
            case SYMBOL_TYPE_SECOND:
            	filters = new SecurityFilter[] {SecurityFilter.EQUITIES_ETFS};
            	break;
            case SYMBOL_TYPE_THIRD:
            	filters = new SecurityFilter[] {SecurityFilter.OPTIONS};
            	break;
            case SYMBOL_TYPE_FOURTH:
            	filters = new SecurityFilter[] {SecurityFilter.MUTUAL_FUNDS};
            	break;

            case SYMBOL_TYPE_FIFTH:
            default:
            	filters = new SecurityFilter[] {SecurityFilter.ALL};
        }

        return filters;
    }
    
    // Keeps only results whose symbol or company name contains the query
    /*package*/ final void applySearchFilter(SymbolLookupResponse parent, String query) {
    	List<SymbolInfo> results = new ArrayList<SymbolInfo>();
    	SymbolLookupResult lookupResult;
    	
    	// A null response or a null inner result leaves the response untouched.
    	if((parent != null) && ((lookupResult = parent.getResponse()) != null)) {
    		for(SymbolInfo info : lookupResult.getSymbols()) {
    			// Matching is a case-insensitive substring test, so the query "ap" keeps the
    			// symbol "AAPL" and any company name containing "Apple". Each entry's symbol and
    			// company name are dereferenced here, so a null in either throws.
    			if(info.getSymbol().toLowerCase().contains(query.toLowerCase())
    				|| info.getCompanyName().toLowerCase().contains(query.toLowerCase())) {
    				results.add(info);
    			}
    		}
    		// The filtered list replaces the original array on the same result object, so the
    		// response the callback returns holds only matches. No matches yields a zero-length
    		// array, not null.
    		lookupResult.setSymbols(results.toArray(new SymbolInfo[0]));
    	}	
    }

    /*package*/ interface SymbolLookupApi {

        @POST("/api/marketdata/symbollookup")
        void getSymbolMatches(@Body SymbolLookupRequest request, Callback<SymbolLookupResponse> callback);
    }
}
