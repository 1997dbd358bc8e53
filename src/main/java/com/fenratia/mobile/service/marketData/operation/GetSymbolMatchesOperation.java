/*
 * Wraps a prepared symbol-matches request object and pairs it with the symbol lookup service path,
 * the GetSymbolMatches operation name and the reply class. That reply class is the same type the
 * caching lookup service stores and narrows.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesReply;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesRequest;

public class GetSymbolMatchesOperation extends BaseMomOperation<GetSymbolMatchesReply> {
    /**
     * Gson writes this field under the key "request", so the serialized name stays fixed even if
     * the field is renamed.
     */
    @SerializedName("request")
    private GetSymbolMatchesRequest request;

    public GetSymbolMatchesOperation(GetSymbolMatchesRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public GetSymbolMatchesRequest getRequest() {
        return request;
    }

    @Override
    public Class<GetSymbolMatchesReply> getReplyClass() {
        return GetSymbolMatchesReply.class;
    }

    @Override
    public String getServiceName() {
        return "MarketData/SymbolLookup/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetSymbolMatches";
    }
}
