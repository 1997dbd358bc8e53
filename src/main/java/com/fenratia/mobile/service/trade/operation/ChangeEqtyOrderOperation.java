/*
 * Carries an equity order change request to the equity trade service and expects
 * ChangeEqtyOrderReply. Most siblings import the common Request type, but this one does not,
 * because getRequest returns the concrete request class.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderRequest;

public class ChangeEqtyOrderOperation extends BaseMomOperation<ChangeEqtyOrderReply> {
    public static final String OPERATION_NAME = "ChangeEqtyOrder";
    @SerializedName(value = "request")
    private ChangeEqtyOrderRequest request;

    public ChangeEqtyOrderOperation(ChangeEqtyOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<ChangeEqtyOrderReply> getReplyClass() {
        return ChangeEqtyOrderReply.class;
    }

    /**
     * Covariant return: code holding this class gets a ChangeEqtyOrderRequest without a cast,
     * while callers going through the base type still see a Request.
     */
    @Override
    public ChangeEqtyOrderRequest getRequest() {
        return this.request;
    }

    @Override
    public String getServiceName() {
        return "Trade/EquityTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ChangeEqtyOrder";
    }
}
