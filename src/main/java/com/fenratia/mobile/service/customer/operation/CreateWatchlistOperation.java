/*
 * Pairs a create-watchlist request with the caller's request owner and tells the messaging base
 * how to send it: the service path shared by all watchlist operations, the operation name that
 * selects the call, and the reply class typed to match the generic parameter.
 */
package com.fenratia.mobile.service.customer.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.customer.IWatchlistService;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.CreateWatchlistReply;
import schwab.mobile.account.watchlistservice.CreateWatchlistRequest;

/**
 * Submits the {@linkplain CreateWatchlistRequest} messages.
 */
public class CreateWatchlistOperation extends BaseMomOperation<CreateWatchlistReply>
{

    /**
     * Gson uses the given name as the JSON key for this field, whatever the Java field is called.
     */
    @SerializedName(value = "request")
    private CreateWatchlistRequest request;

    public CreateWatchlistOperation(CreateWatchlistRequest request, IMomTransport.RequestOwner requestOwner)
    {
        super(requestOwner);

        this.request = request;
    }
    

    @Override
    public CreateWatchlistRequest getRequest()
    {
        return request;
    }
    

    @Override
    public Class<CreateWatchlistReply> getReplyClass()
    {
        return CreateWatchlistReply.class;
    }

    @Override
    public String getServiceName()
    {
        return IWatchlistService.SERVICE_NAME;
    }

    @Override
    public String getOperationName()
    {
        return "CreateWatchlist";
    }

}
