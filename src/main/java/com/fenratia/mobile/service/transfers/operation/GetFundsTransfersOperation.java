/*
 * Wraps a GetFundsTransfersRequest as the GetFundsTransfers call. It is the only operation here
 * sent to the status service path rather than the transfer path.
 */
package com.fenratia.mobile.service.transfers.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersReply;
import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersRequest;

public class GetFundsTransfersOperation extends BaseMomOperation<GetFundsTransfersReply> {

    public static final String OPERATION_NAME = "GetFundsTransfers";

    @SerializedName("request")
    private GetFundsTransfersRequest request;

    public GetFundsTransfersOperation(final GetFundsTransfersRequest request, final IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<GetFundsTransfersReply> getReplyClass() {
        return GetFundsTransfersReply.class;
    }

    @Override
    public GetFundsTransfersRequest getRequest() {
        return this.request;
    }

    /**
     * Types from this service's package, such as its TransferAcct and AcctType, are converted by
     * TransferAccount into transfer-service types before they are compared or stored.
     */
    @Override
    public String getServiceName() {
        return "Transfers/Status/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }
}
