/*
 * Wraps a TransferRequest as the DeleteTransfer call on the transfer service path, with the
 * request serialized by Gson under the name request.
 */
package com.fenratia.mobile.service.transfers.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.TransferReply;
import schwab.mobile.account.fundstransferservice.TransferRequest;

public class DeleteTransferOperation extends
        BaseMomOperation<TransferReply> {

    public static final String OPERATION_NAME = "DeleteTransfer";

    @SerializedName("request")
    private TransferRequest request;

    public DeleteTransferOperation(final TransferRequest request,
            final IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<TransferReply> getReplyClass() {
        return TransferReply.class;
    }

    @Override
    public TransferRequest getRequest() {
        return this.request;
    }

    /**
     * PlaceTransfer, ChangeTransfer and GetTransferAcctPairs use this same service path; only the
     * operation name tells these calls apart.
     */
    @Override
    public String getServiceName() {
        return "Transfers/Transfer/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

}
