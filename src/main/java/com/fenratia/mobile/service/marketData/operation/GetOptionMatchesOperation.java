/*
 * Wraps a prepared option-matches request object and pairs it with the option symbol assist
 * service path, the GetOptionMatches operation name and the reply class. The request is built by
 * the caller; getRequest returns it as given.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesReply;
import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesRequest;

public class GetOptionMatchesOperation extends BaseMomOperation<GetOptionMatchesReply> {
    /**
     * Gson writes this field under the key "request", so the serialized name stays fixed even if
     * the field is renamed.
     */
    @SerializedName("request")
    private GetOptionMatchesRequest request;

    public GetOptionMatchesOperation(GetOptionMatchesRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public GetOptionMatchesRequest getRequest() {
        return request;
    }

    @Override
    public Class<GetOptionMatchesReply> getReplyClass() {
        return GetOptionMatchesReply.class;
    }

    @Override
    public String getServiceName() {
        return "MarketData/OptionSymbolAssist/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetOptionMatches";
    }
}
