/*
 * Sends the confirm step of an equity cancel to the equity trade service. Its reply type,
 * ConfirmEqtyOrderReply, is shared with the equity confirm-order and confirm-change operations;
 * only the request type and the operation name differ among the three.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderCancelRequest;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;

public class ConfirmEqtyOrderCancelOperation extends BaseMomOperation<ConfirmEqtyOrderReply> {
    public static final String OPERATION_NAME = "ConfirmEqtyOrderCancel";
    /**
     * The annotation fixes the key "request", so renaming this field does not change the JSON that
     * Gson produces.
     */
    @SerializedName(value = "request")
    private ConfirmEqtyOrderCancelRequest request;

    public ConfirmEqtyOrderCancelOperation(ConfirmEqtyOrderCancelRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<ConfirmEqtyOrderReply> getReplyClass() {
        return ConfirmEqtyOrderReply.class;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public String getServiceName() {
        return "Trade/EquityTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ConfirmEqtyOrderCancel";
    }
}
