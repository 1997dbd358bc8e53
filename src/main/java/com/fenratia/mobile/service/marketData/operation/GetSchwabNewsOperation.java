/*
 * Wraps a prepared market-news-by-category request object and pairs it with the news service path,
 * the GetMarketNewsByCat operation name and the reply class. getRequest returns the object typed
 * as its common Request supertype.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatReply;
import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatRequest;

public class GetSchwabNewsOperation extends BaseMomOperation<GetMarketNewsByCatReply> {
    /**
     * Gson writes this field under the key "request", so the serialized name stays fixed even if
     * the field is renamed.
     */
    @SerializedName("request")
    private GetMarketNewsByCatRequest request;

    public GetSchwabNewsOperation(GetMarketNewsByCatRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<GetMarketNewsByCatReply> getReplyClass() {
        return GetMarketNewsByCatReply.class;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public String getServiceName() {
        return "News/MarketNewsByCat/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetMarketNewsByCat";
    }
}
