/*
 * Sends the confirm step of an option cancel to the option trade service, taking
 * ConfirmOptionOrderCancelRequest and expecting ConfirmOptionOrderReply. That reply type is shared
 * with the option confirm-order and confirm-change operations, and all behavior lives in the
 * constructor and four fixed overrides.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderCancelRequest;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderReply;

public class ConfirmOptionOrderCancelOperation extends BaseMomOperation<ConfirmOptionOrderReply> {
    public static final String OPERATION_NAME = "ConfirmOptionOrderCancel";
    @SerializedName(value = "request")
    private ConfirmOptionOrderCancelRequest request;

    public ConfirmOptionOrderCancelOperation(ConfirmOptionOrderCancelRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    /**
     * The reply needs a Class token at run time because the generic type argument is erased; it
     * matches the class's BaseMomOperation argument.
     */
    @Override
    public Class<ConfirmOptionOrderReply> getReplyClass() {
        return ConfirmOptionOrderReply.class;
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
        return "ConfirmOptionOrderCancel";
    }
}
