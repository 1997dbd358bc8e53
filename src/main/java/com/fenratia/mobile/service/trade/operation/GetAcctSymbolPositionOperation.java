/*
 * Queries the equity trade service with a GetAcctSymbolPositionRequest and expects
 * GetAcctSymbolPositionReply. Here getRequest comes before getReplyClass and returns the concrete
 * request type, so the common Request type does not need to be imported.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionReply;
import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionRequest;

public class GetAcctSymbolPositionOperation extends BaseMomOperation<GetAcctSymbolPositionReply> {
    private static final String OPERATION_NAME = "GetAcctSymbolPosition";
    @SerializedName(value = "request")
    private GetAcctSymbolPositionRequest request;

    public GetAcctSymbolPositionOperation(GetAcctSymbolPositionRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    /**
     * Covariant override: the narrower return type still satisfies the base method, and callers
     * using this class directly get the typed request.
     */
    @Override
    public GetAcctSymbolPositionRequest getRequest() {
        return this.request;
    }

    @Override
    public Class<GetAcctSymbolPositionReply> getReplyClass() {
        return GetAcctSymbolPositionReply.class;
    }

    @Override
    public String getServiceName() {
        return "Trade/EquityTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "GetAcctSymbolPosition";
    }
}
