/*
 * Follows the same shape as the equity cancel but for mutual fund orders: it holds one
 * CancelMFOrderRequest, points at the MF trade service path and expects CancelMFOrderReply.
 * Instances share no state, and each carries its own request reference.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.MFtradeservice.CancelMFOrderReply;
import schwab.mobile.trade.MFtradeservice.CancelMFOrderRequest;

public class CancelMFOrderOperation extends BaseMomOperation<CancelMFOrderReply> {
    public static final String OPERATION_NAME = "CancelMFOrder";
    @SerializedName(value = "request")
    private CancelMFOrderRequest request;

    public CancelMFOrderOperation(CancelMFOrderRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        // The reference is stored as given, with no copy and no null check, so later edits by the
        // caller show up in what getRequest returns.
        this.request = request;
    }

    @Override
    public Class<CancelMFOrderReply> getReplyClass() {
        return CancelMFOrderReply.class;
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
        return "CancelMFOrder";
    }
}
