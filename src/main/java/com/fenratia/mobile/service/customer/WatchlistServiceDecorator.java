/*
 * Base for wrappers around an IWatchlistService: it keeps the wrapped service and implements every
 * interface method, including clearCache, by calling the same method on it with the same arguments
 * and returning its result. A subclass overrides only the calls it wants to change and inherits
 * plain forwarding for the rest. Wrappers can be stacked, since the wrapped service may itself be
 * a decorator.
 */
package com.fenratia.mobile.service.customer;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.CreateWatchlistReply;
import schwab.mobile.account.watchlistservice.DeleteWatchlistReply;
import schwab.mobile.account.watchlistservice.GetWatchlistDataReply;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesReply;
import schwab.mobile.account.watchlistservice.UpdateWatchlistReply;
import schwab.mobile.account.watchlistservice.WatchlistName;

public abstract class WatchlistServiceDecorator implements IWatchlistService
{
    /**
     * The decorated service
     */
    protected final IWatchlistService decoratedService;
    
    /**
     * The wrapped service is not checked for null; a null one makes every later call fail with a
     * NullPointerException.
     */
    public WatchlistServiceDecorator(IWatchlistService decoratedService)
    {
        this.decoratedService = decoratedService;
    }
	@Override
	public GetWatchlistNamesReply performGetWatchlistNames(IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetWatchlistNames(requestOwner);
	}

	@Override
	public GetWatchlistDataReply performGetWatchlistData(WatchlistName[] watchlistNames, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetWatchlistData(watchlistNames, requestOwner);
	}

	@Override
	public UpdateWatchlistReply performUpdateWatchlistData(String posAcctId, int watchlistId, String watchlistName,
			String[] symbols, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performUpdateWatchlistData(posAcctId, watchlistId, watchlistName, symbols, requestOwner);
	}

	@Override
	public DeleteWatchlistReply performDeleteWatchlist(int watchlistId, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performDeleteWatchlist(watchlistId, requestOwner);
	}

	@Override
	public CreateWatchlistReply performCreateWatchlist(String posAcctId, String watchlistName, String[] symbols,
			IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performCreateWatchlist(posAcctId, watchlistName, symbols, requestOwner);
	}
	

	@Override	    
	public void clearCache(){
		// Forwarding here lets a clear on the outermost wrapper reach the inner services, unless a
		// subclass overrides this method.
		decoratedService.clearCache();
	}

}
