/*
 * Wraps an option cancel request for the option trade service, with CancelOptionOrderReply as the
 * expected answer. The constructor input flows unchanged out through getRequest, while the service
 * and operation strings are fixed for the class.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.CancelOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.CancelOptionOrderRequest;

public class CancelOptionOrderOperation extends BaseMomOperation<CancelOptionOrderReply> {
    public static final String OPERATION_NAME = "CancelOptionOrder";
    @SerializedName(value = "request")
    private CancelOptionOrderRequest request;

    public CancelOptionOrderOperation(CancelOptionOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    /**
     * A Class token is needed because the generic reply type is erased at run time; this returns
     * the same type given to BaseMomOperation.
     */
    @Override
    public Class<CancelOptionOrderReply> getReplyClass() {
        return CancelOptionOrderReply.class;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public String getServiceName() {
        return "Trade/OptionTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "CancelOptionOrder";
    }
}
