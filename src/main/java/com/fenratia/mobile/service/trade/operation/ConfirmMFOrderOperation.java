/*
 * Sends the confirm step for a new mutual fund order to the MF trade service and names
 * ConfirmMFOrderReply as the type to read back. It keeps one request reference and no other state,
 * so repeated calls to its getters return the same results.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderReply;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderRequest;

public class ConfirmMFOrderOperation extends BaseMomOperation<ConfirmMFOrderReply> {
    private static final String OPERATION_NAME = "ConfirmMFOrder";
    @SerializedName(value = "request")
    private ConfirmMFOrderRequest request;

    public ConfirmMFOrderOperation(ConfirmMFOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<ConfirmMFOrderReply> getReplyClass() {
        return ConfirmMFOrderReply.class;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    /**
     * This is the MF trade path, whereas the equity and option confirm operations use their own
     * paths with the same pattern.
     */
    @Override
    public String getServiceName() {
        return "Trade/MFTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ConfirmMFOrder";
    }
}
