/*
 * Wraps a prepared trade quote request object and pairs it with the trade quote service path, the
 * GetTradeQuote operation name and the reply class. getRequest hands the object back typed as the
 * common Request supertype.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.marketdata.quoteservice.GetTradeQuoteReply;
import schwab.mobile.marketdata.quoteservice.GetTradeQuoteRequest;

public class GetTradeQuoteOperation extends BaseMomOperation<GetTradeQuoteReply> {
    /**
     * Gson writes this field under the key "request", so the serialized name stays fixed even if
     * the field is renamed.
     */
    @SerializedName("request")
    private GetTradeQuoteRequest request;

    public GetTradeQuoteOperation(GetTradeQuoteRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<GetTradeQuoteReply> getReplyClass() {
        return GetTradeQuoteReply.class;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public String getServiceName() {
        return "MarketData/TradeQuote/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetTradeQuote";
    }
}
