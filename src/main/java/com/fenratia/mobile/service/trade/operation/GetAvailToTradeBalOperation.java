/*
 * Queries the equity trade service with an equity GetAvailToTradeBalRequest and expects the
 * matching reply. GetAvailToTradeMFBalOperation uses the same operation name, so the service path
 * is what separates the two calls.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalRequest;

public class GetAvailToTradeBalOperation extends BaseMomOperation<GetAvailToTradeBalReply> {
    public static final String OPERATION_NAME = "GetAvailToTradeBal";
    @SerializedName(value = "request")
    private GetAvailToTradeBalRequest request;

    public GetAvailToTradeBalOperation(GetAvailToTradeBalRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    /**
     * Returning the concrete equity request type spares callers who hold this class a cast.
     */
    @Override
    public GetAvailToTradeBalRequest getRequest() {
        return this.request;
    }

    @Override
    public Class<GetAvailToTradeBalReply> getReplyClass() {
        return GetAvailToTradeBalReply.class;
    }

    /**
     * This is the equity path; the MF variant sends the same operation name to
     * Trade/MFTrade/Service.svc/ instead.
     */
    @Override
    public String getServiceName() {
        return "Trade/EquityTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetAvailToTradeBal";
    }
}
