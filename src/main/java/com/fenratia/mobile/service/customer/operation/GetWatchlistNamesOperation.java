/*
 * Carries an empty request for the user's watchlist names together with the caller's request
 * owner, and reports to the messaging base the shared watchlist service path, the operation name
 * GetWatchlistNames and the reply class, typed to match the generic parameter.
 */
package com.fenratia.mobile.service.customer.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.customer.IWatchlistService;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.GetWatchlistNamesReply;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesRequest;

/**
 * Submits the {@linkplain GetWatchlistNamesRequest} messages.
 */
public class GetWatchlistNamesOperation extends BaseMomOperation<GetWatchlistNamesReply>
{

    /**
     * The key here is Request with a capital R, while the other watchlist operations use request;
     * Gson matches keys by exact case, so this spelling is what goes into the message.
     */
    @SerializedName(value = "Request")
    private GetWatchlistNamesRequest request;

    public GetWatchlistNamesOperation(GetWatchlistNamesRequest request, IMomTransport.RequestOwner requestOwner)
    {
        super(requestOwner);

        this.request = request;
    }
    
    @Override
    public GetWatchlistNamesRequest getRequest()
    {
        return request;
    }

    @Override
    public Class<GetWatchlistNamesReply> getReplyClass()
    {
        return GetWatchlistNamesReply.class;
    }

    @Override
    public String getServiceName()
    {
        return IWatchlistService.SERVICE_NAME;
    }

    @Override
    public String getOperationName()
    {
        return "GetWatchlistNames";
    }

}
