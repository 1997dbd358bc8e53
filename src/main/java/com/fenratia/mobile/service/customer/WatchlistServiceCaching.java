/*
 * Wraps another IWatchlistService and forwards each of the five watchlist calls to it with the
 * same arguments, returning its reply untouched. No reply is kept, so every call reaches the
 * wrapped service, and the class changes nothing relative to the decorator base except clearCache.
 */
package com.fenratia.mobile.service.customer;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.CreateWatchlistReply;
import schwab.mobile.account.watchlistservice.DeleteWatchlistReply;
import schwab.mobile.account.watchlistservice.GetWatchlistDataReply;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesReply;
import schwab.mobile.account.watchlistservice.UpdateWatchlistReply;
import schwab.mobile.account.watchlistservice.WatchlistName;

public class WatchlistServiceCaching extends WatchlistServiceDecorator implements IWatchlistService
{

    public WatchlistServiceCaching(IWatchlistService decoratedService)
    {
        super(decoratedService);

    }

    /**
     * This empty override replaces the base class's forwarding, so clearing the cache through this
     * wrapper does not reach the wrapped service's clearCache.
     */
    @Override
    public void clearCache()
    {
    }

    @Override
    public GetWatchlistNamesReply performGetWatchlistNames(IMomTransport.RequestOwner requestOwner)
    {
        // Each of these overrides repeats the forwarding the decorator base already provides, so a
        // change to the base class's versions of these five methods has no effect on this class.
        return decoratedService.performGetWatchlistNames(requestOwner);
    }

    @Override
    public GetWatchlistDataReply performGetWatchlistData(WatchlistName[] watchlistNames, IMomTransport.RequestOwner requestOwner)
    {
        return decoratedService.performGetWatchlistData(watchlistNames, requestOwner);
    }

    @Override
    public UpdateWatchlistReply performUpdateWatchlistData(String posAcctId, int watchlistId, String watchlistName,
            String[] symbols, IMomTransport.RequestOwner requestOwner)
    {
        return decoratedService.performUpdateWatchlistData(posAcctId, watchlistId, watchlistName, symbols, requestOwner);
    }

    @Override
    public DeleteWatchlistReply performDeleteWatchlist(int watchlistId, IMomTransport.RequestOwner requestOwner)
    {
        return decoratedService.performDeleteWatchlist(watchlistId, requestOwner);
    }

    @Override
    public CreateWatchlistReply performCreateWatchlist(String posAcctId, String watchlistName, String[] symbols,
            IMomTransport.RequestOwner requestOwner)
    {
        return decoratedService.performCreateWatchlist(posAcctId, watchlistName, symbols, requestOwner);
    }
    
}
