/*
 * Carries a watchlist update request with the caller's request owner, and reports to the messaging
 * base the shared watchlist service path, the operation name UpdateWatchlist and the reply class,
 * typed to match the generic parameter so the transport can return an UpdateWatchlistReply.
 */
package com.fenratia.mobile.service.customer.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.customer.IWatchlistService;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.UpdateWatchlistReply;
import schwab.mobile.account.watchlistservice.UpdateWatchlistRequest;

/**
 * Submits the {@linkplain UpdateWatchlistRequest} messages.
 */
public class UpdateWatchlistOperation extends BaseMomOperation<UpdateWatchlistReply>
{

    @SerializedName(value = "request")
    private UpdateWatchlistRequest request;


    /**
     * The request is held by reference, so changes made to it before the operation is sent are
     * still in what goes out.
     */
    public UpdateWatchlistOperation(UpdateWatchlistRequest request, IMomTransport.RequestOwner requestOwner)
    {
        super(requestOwner);
        
        this.request = request;        
    }
    
    @Override
    public UpdateWatchlistRequest getRequest()
    {
        return request;
    }
    
    @Override
    public Class<UpdateWatchlistReply> getReplyClass()
    {
        return UpdateWatchlistReply.class;
    }

    @Override
    public String getServiceName()
    {
        return IWatchlistService.SERVICE_NAME;
    }

    @Override
    public String getOperationName()
    {
        return "UpdateWatchlist";
    }

}
