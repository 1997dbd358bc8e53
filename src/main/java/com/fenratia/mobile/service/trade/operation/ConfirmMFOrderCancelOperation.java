/*
 * Sends the confirm step of a mutual fund cancel to the MF trade service, expecting
 * ConfirmMFOrderReply, which it shares with the MF confirm-order operation. The request object
 * passes untouched from the constructor to getRequest.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderCancelRequest;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderReply;

public class ConfirmMFOrderCancelOperation extends BaseMomOperation<ConfirmMFOrderReply> {
    public static final String OPERATION_NAME = "ConfirmMFOrderCancel";
    @SerializedName(value = "request")
    private ConfirmMFOrderCancelRequest request;

    /**
     * The owner is handed to BaseMomOperation first because Java requires the super call to come
     * before the field assignment.
     */
    public ConfirmMFOrderCancelOperation(ConfirmMFOrderCancelRequest request, IMomTransport.RequestOwner requestOwner) {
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

    @Override
    public String getServiceName() {
        return "Trade/MFTrade/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return "ConfirmMFOrderCancel";
    }
}
