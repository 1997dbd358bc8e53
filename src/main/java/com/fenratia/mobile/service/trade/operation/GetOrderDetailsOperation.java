/*
 * Fetches order details by sending a GetOrderDetailsRequest, whose types come from the account
 * order status package, to the view trade service path. The reply is read as GetOrderDetailsReply.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.orderstatusservice.GetOrderDetailsReply;
import schwab.mobile.account.orderstatusservice.GetOrderDetailsRequest;

public class GetOrderDetailsOperation extends BaseMomOperation<GetOrderDetailsReply> {
    public static final String OPERATION_NAME = "GetOrderDetails";
    @SerializedName(value = "request")
    private GetOrderDetailsRequest request;

    /**
     * The owner goes to BaseMomOperation, and this class keeps no field of its own for it.
     */
    public GetOrderDetailsOperation(GetOrderDetailsRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public GetOrderDetailsRequest getRequest() {
        return this.request;
    }

    @Override
    public Class<GetOrderDetailsReply> getReplyClass() {
        return GetOrderDetailsReply.class;
    }

    /**
     * This path differs from the equity, MF and option trade service paths used by the other
     * operations here.
     */
    @Override
    public String getServiceName() {
        return "Trade/ViewTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetOrderDetails";
    }
}
