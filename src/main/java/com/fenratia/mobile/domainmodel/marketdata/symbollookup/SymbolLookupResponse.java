/*
 * Holds the lookup result read from the JSON key SymbolLookupResponse and passes the error to the
 * ServiceResponse constructor. getResponse returns the stored result unchanged.
 */
package com.fenratia.mobile.domainmodel.marketdata.symbollookup;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class SymbolLookupResponse extends ServiceResponse {
    @SerializedName("SymbolLookupResponse")
    private SymbolLookupResult response;

    public SymbolLookupResponse(com.fenratia.mobile.domainmodel.common.Error error, SymbolLookupResult response) {
        super(error);
        this.response = response;
    }

    public SymbolLookupResult getResponse() {
        return this.response;
    }
}
