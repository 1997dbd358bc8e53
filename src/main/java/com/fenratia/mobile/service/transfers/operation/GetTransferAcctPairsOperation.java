/*
 * Wraps a GetTransferAcctPairsRequest as the GetTransferAcctPairs call on the transfer service
 * path, serialized by Gson under the name request, with a GetTransferAcctPairsReply expected back.
 */
package com.fenratia.mobile.service.transfers.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsRequest;

public class GetTransferAcctPairsOperation extends
        BaseMomOperation<GetTransferAcctPairsReply> {

    /**
     * Together with the service path from getServiceName, this name identifies the call.
     */
    public static final String OPERATION_NAME = "GetTransferAcctPairs";

    @SerializedName("request")
    private GetTransferAcctPairsRequest request;

    public GetTransferAcctPairsOperation(final GetTransferAcctPairsRequest request,
            final IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public Class<GetTransferAcctPairsReply> getReplyClass() {
        return GetTransferAcctPairsReply.class;
    }

    @Override
    public GetTransferAcctPairsRequest getRequest() {
        return this.request;
    }

    @Override
    public String getServiceName() {
        return "Transfers/Transfer/Service.svc/";
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

}
