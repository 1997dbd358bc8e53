/*
 * Wraps an option order change request for the option trade service, with ChangeOptionOrderReply
 * as the reply. The request and the owner arrive together in the constructor; the owner goes to
 * BaseMomOperation, and the request stays here for getRequest.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderRequest;

public class ChangeOptionOrderOperation extends BaseMomOperation<ChangeOptionOrderReply> {
    public static final String OPERATION_NAME = "ChangeOptionOrder";
    @SerializedName(value = "request")
    private ChangeOptionOrderRequest request;

    public ChangeOptionOrderOperation(ChangeOptionOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<ChangeOptionOrderReply> getReplyClass() {
        return ChangeOptionOrderReply.class;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    /**
     * The returned path ends in a slash, so if a caller appends getOperationName directly, the
     * result is Trade/OptionTrade/Service.svc/ChangeOptionOrder.
     */
    @Override
    public String getServiceName() {
        return "Trade/OptionTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ChangeOptionOrder";
    }
}
