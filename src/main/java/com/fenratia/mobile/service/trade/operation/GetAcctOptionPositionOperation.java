/*
 * Asks the option trade service for an account's option position, sending a
 * GetAcctOptionPositionRequest and expecting GetAcctOptionPositionReply. It uses the same wrapper
 * shape and service path as the option order operations.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionReply;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionRequest;

public class GetAcctOptionPositionOperation extends BaseMomOperation<GetAcctOptionPositionReply> {
    private static final String OPERATION_NAME = "GetAcctOptionPosition";
    @SerializedName(value = "request")
    private GetAcctOptionPositionRequest request;

    public GetAcctOptionPositionOperation(GetAcctOptionPositionRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<GetAcctOptionPositionReply> getReplyClass() {
        return GetAcctOptionPositionReply.class;
    }

    /**
     * The request is returned as the base Request type, so callers here need a cast to reach its
     * specific fields.
     */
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
        return "GetAcctOptionPosition";
    }
}
