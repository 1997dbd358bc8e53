/*
 * Sends the confirm step for a new equity order to the equity trade service and expects
 * ConfirmEqtyOrderReply. The operation holds exactly one request, set at construction, and exposes
 * it through getRequest as the base Request type.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderRequest;

public class ConfirmEqtyOrderOperation extends BaseMomOperation<ConfirmEqtyOrderReply> {
    private static final String OPERATION_NAME = "ConfirmEqtyOrder";
    @SerializedName(value = "request")
    private ConfirmEqtyOrderRequest request;

    public ConfirmEqtyOrderOperation(ConfirmEqtyOrderRequest request, IMomTransport.RequestOwner requestOwner) {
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

    /**
     * Every equity operation here uses this same service path, so within that service only the
     * operation name tells them apart.
     */
    @Override
    public String getServiceName() {
        return "Trade/EquityTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ConfirmEqtyOrder";
    }
}
