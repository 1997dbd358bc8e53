/*
 * Sends the confirm step of an equity order change to the equity trade service, taking a
 * ConfirmEqtyOrderChangeRequest and expecting the shared ConfirmEqtyOrderReply. The constructor
 * only stores state, and each override returns either a fixed value or that state.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderChangeRequest;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;

public class ConfirmEqtyOrderChangeOperation extends BaseMomOperation<ConfirmEqtyOrderReply> {
    private static final String OPERATION_NAME = "ConfirmEqtyOrderChange";
    @SerializedName(value = "request")
    private ConfirmEqtyOrderChangeRequest request;

    public ConfirmEqtyOrderChangeOperation(ConfirmEqtyOrderChangeRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    /**
     * Returns the same reply class as the cancel and new-order confirm operations, and it matches
     * the type argument on the class declaration.
     */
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
        return "ConfirmEqtyOrderChange";
    }
}
