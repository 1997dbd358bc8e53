/*
 * Carries a delete-watchlist request and the caller's request owner, and reports to the messaging
 * base the shared watchlist service path, the operation name DeleteWatchlist and the reply class,
 * typed to match the generic parameter so the transport can return a typed reply.
 */
package com.fenratia.mobile.service.customer.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.customer.IWatchlistService;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.DeleteWatchlistReply;
import schwab.mobile.account.watchlistservice.DeleteWatchlistRequest;

/**
 * Submits the {@linkplain DeleteWatchlistRequest} messages.
 */
public class DeleteWatchlistOperation extends BaseMomOperation<DeleteWatchlistReply> {

    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change the
     * message.
     */
    @SerializedName(value = "request")
    private DeleteWatchlistRequest request;

    public DeleteWatchlistOperation(DeleteWatchlistRequest request, IMomTransport.RequestOwner requestOwner) {
        super(requestOwner);

        this.request = request;
    }

    @Override
    public DeleteWatchlistRequest getRequest() {
        return request;
    }

 
    @Override
    public Class<DeleteWatchlistReply> getReplyClass() {
        return DeleteWatchlistReply.class;
    }

    @Override
    public String getServiceName() {
        return IWatchlistService.SERVICE_NAME;
    }

    @Override
    public String getOperationName() {
        return "DeleteWatchlist";
    }

}
