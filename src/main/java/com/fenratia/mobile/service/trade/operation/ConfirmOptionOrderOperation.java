/*
 * Sends the confirm step for a new option order to the option trade service and expects
 * ConfirmOptionOrderReply. The single request field is set once in the constructor and is only
 * read after that within this class.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderRequest;

public class ConfirmOptionOrderOperation extends BaseMomOperation<ConfirmOptionOrderReply> {
    public static final String OPERATION_NAME = "ConfirmOptionOrder";
    @SerializedName(value = "request")
    private ConfirmOptionOrderRequest request;

    /**
     * A null request is stored without complaint, and getRequest then returns null.
     */
    public ConfirmOptionOrderOperation(ConfirmOptionOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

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

    /**
     * The returned name is the same text as the public OPERATION_NAME constant above.
     */
    @Override
    public String getOperationName() {
        return "ConfirmOptionOrder";
    }
}
