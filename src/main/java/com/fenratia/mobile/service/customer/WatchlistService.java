/*
 * Implements each watchlist call by building the matching request message, copying the arguments
 * into it, wrapping it with the caller's request owner in an operation object, and handing that
 * operation to the injected transport; whatever sendRequest returns is passed back unchanged as
 * the typed reply. The transport is the only state and is fixed at construction, so one instance
 * can serve every call. Nothing is stored between calls. The decorator classes in this package
 * take an IWatchlistService to forward to, and this class can fill that role as the innermost
 * service.
 */
package com.fenratia.mobile.service.customer;

import com.fenratia.mobile.service.customer.operation.CreateWatchlistOperation;
import com.fenratia.mobile.service.customer.operation.DeleteWatchlistOperation;
import com.fenratia.mobile.service.customer.operation.GetWatchlistDataOperation;
import com.fenratia.mobile.service.customer.operation.GetWatchlistNamesOperation;
import com.fenratia.mobile.service.customer.operation.UpdateWatchlistOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.CreateWatchlistReply;
import schwab.mobile.account.watchlistservice.CreateWatchlistRequest;
import schwab.mobile.account.watchlistservice.DeleteWatchlistReply;
import schwab.mobile.account.watchlistservice.DeleteWatchlistRequest;
import schwab.mobile.account.watchlistservice.GetWatchlistDataReply;
import schwab.mobile.account.watchlistservice.GetWatchlistDataRequest;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesReply;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesRequest;
import schwab.mobile.account.watchlistservice.UpdateWatchlistReply;
import schwab.mobile.account.watchlistservice.UpdateWatchlistRequest;
import schwab.mobile.account.watchlistservice.WatchlistName;

/**
 * The implementation of {@linkplain IWatchlistService}.
 */
public class WatchlistService implements IWatchlistService
{
    /**
     * Every request goes through this one transport. It is not checked for null, so a null here
     * shows up as a NullPointerException on the first call.
     */
    private final IMomTransport transport;

    public WatchlistService(IMomTransport transport)
    {
        this.transport = transport;
    }

    @Override
    public GetWatchlistNamesReply performGetWatchlistNames(IMomTransport.RequestOwner requestOwner)
    {
        // The names request carries no fields; only the operation type tells the server which call
        // this is.
        GetWatchlistNamesRequest request = new GetWatchlistNamesRequest();
        GetWatchlistNamesOperation operation = new GetWatchlistNamesOperation(request, requestOwner);
        return transport.sendRequest(operation);
    }

    @Override
    public GetWatchlistDataReply performGetWatchlistData(WatchlistName[] watchlistNames, IMomTransport.RequestOwner requestOwner)
    {
        GetWatchlistDataRequest request = new GetWatchlistDataRequest();
        // No check is made on the array here, so null or an empty array is passed on to the
        // request as is.
        request.setWatchlistNames(watchlistNames);
        GetWatchlistDataOperation operation = new GetWatchlistDataOperation(request, requestOwner);
        return transport.sendRequest(operation);
    }

    @Override
    public UpdateWatchlistReply performUpdateWatchlistData(String posAcctId, int watchlistId, String watchlistName,
            String[] symbols, IMomTransport.RequestOwner requestOwner)
    {

        UpdateWatchlistRequest request = new UpdateWatchlistRequest();
        // Update writes the positions account but, unlike create, no e-mail alert account, so the
        // request holds only the id, name, positions account and symbols from this method.
        request.setId(watchlistId);
        request.setName(watchlistName);
        request.setPositionsAcctId(posAcctId);
        request.setSymbols(symbols);
        UpdateWatchlistOperation operation = new UpdateWatchlistOperation(request, requestOwner);
        return transport.sendRequest(operation);

    }

    @Override
    public DeleteWatchlistReply performDeleteWatchlist(int watchlistId, IMomTransport.RequestOwner requestOwner)
    {

        DeleteWatchlistRequest request = new DeleteWatchlistRequest();
        request.setWatchlistId(watchlistId);        
        DeleteWatchlistOperation operation = new DeleteWatchlistOperation(request, requestOwner);
        return transport.sendRequest(operation);

    }

    /**
     * The service keeps no state besides the transport, so there is nothing to clear.
     */
    @Override
    public void clearCache()
    {
        
    }

    @Override
    public CreateWatchlistReply performCreateWatchlist(String posAcctId, String watchlistName, String[] symbols,
            IMomTransport.RequestOwner requestOwner)
    {
        CreateWatchlistRequest request = new CreateWatchlistRequest();
        // The single posAcctId fills both the e-mail alert account and the positions account, so a
        // watchlist created here uses the same account for both.
        request.setEmailAlertAcctId(posAcctId);
        request.setName(watchlistName);
        request.setPositionsAcctId(posAcctId);
        request.setSymbols(symbols);
        CreateWatchlistOperation operation = new CreateWatchlistOperation(request, requestOwner);
        return transport.sendRequest(operation);
    }
}
