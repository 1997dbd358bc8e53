/*
 * Carries a request for the data of the given watchlists together with the caller's request owner,
 * and reports to the messaging base the shared watchlist service path, the operation name
 * GetWatchlistData and the reply class, typed to match the generic parameter.
 */
package com.fenratia.mobile.service.customer.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.customer.IWatchlistService;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.GetWatchlistDataReply;
import schwab.mobile.account.watchlistservice.GetWatchlistDataRequest;

/**
 * Submits the {@linkplain GetWatchlistDataRequest} messages.
 */
public class GetWatchlistDataOperation extends BaseMomOperation<GetWatchlistDataReply>
{

    @SerializedName(value = "request")
    private GetWatchlistDataRequest request;

    public GetWatchlistDataOperation(GetWatchlistDataRequest request, IMomTransport.RequestOwner requestOwner)
    {
        super(requestOwner);

        this.request = request;
    }

    @Override
    public GetWatchlistDataRequest getRequest()
    {
        return request;
    }

    @Override
    public Class<GetWatchlistDataReply> getReplyClass()
    {
        return GetWatchlistDataReply.class;
    }

    @Override
    public String getServiceName()
    {
        return IWatchlistService.SERVICE_NAME;
    }

    @Override
    public String getOperationName()
    {
        // This string, not the request type, distinguishes this call from the other operations
        // sent to the same service path.
        return "GetWatchlistData";
    }

}
