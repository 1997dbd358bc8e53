/*
 * Acts as the mutual fund counterpart of the balance query: its request and reply types come from
 * the MF trade package and only share simple names with the equity ones. Apart from the service
 * path, everything matches the equity version.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalRequest;

public class GetAvailToTradeMFBalOperation extends BaseMomOperation<GetAvailToTradeBalReply> {
    /**
     * The value equals the equity operation's constant, so this name alone does not identify the
     * MF call.
     */
    public static final String OPERATION_NAME = "GetAvailToTradeBal";
    @SerializedName(value = "request")
    private GetAvailToTradeBalRequest request;

    public GetAvailToTradeMFBalOperation(GetAvailToTradeBalRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public GetAvailToTradeBalRequest getRequest() {
        return this.request;
    }

    @Override
    public Class<GetAvailToTradeBalReply> getReplyClass() {
        return GetAvailToTradeBalReply.class;
    }

    @Override
    public String getServiceName() {
        return "Trade/MFTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetAvailToTradeBal";
    }
}
