/*
 * Packages an equity cancel request for the equity trade service and names the reply type it
 * expects back. The constructor keeps the request and passes the owner up to BaseMomOperation, and
 * the four overrides then report the payload, the reply class, the service path and the operation
 * name.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Eqtytradeservice.CancelEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.CancelEqtyOrderRequest;

public class CancelEqtyOrderOperation extends BaseMomOperation<CancelEqtyOrderReply> {
    public static final String OPERATION_NAME = "CancelEqtyOrder";
    /**
     * Gson writes this field under the JSON key "request" whatever the Java field is named.
     */
    @SerializedName(value = "request")
    private CancelEqtyOrderRequest request;

    public CancelEqtyOrderOperation(CancelEqtyOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<CancelEqtyOrderReply> getReplyClass() {
        return CancelEqtyOrderReply.class;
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
        return "CancelEqtyOrder";
    }
}
