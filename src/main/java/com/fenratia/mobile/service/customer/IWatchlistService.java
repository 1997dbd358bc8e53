package com.fenratia.mobile.service.customer;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.watchlistservice.CreateWatchlistReply;
import schwab.mobile.account.watchlistservice.DeleteWatchlistReply;
import schwab.mobile.account.watchlistservice.GetWatchlistDataReply;
import schwab.mobile.account.watchlistservice.GetWatchlistNamesReply;
import schwab.mobile.account.watchlistservice.UpdateWatchlistReply;
import schwab.mobile.account.watchlistservice.WatchlistName;

/**
 * The set of messaging operations defined by the Watchlist service
 */
public interface IWatchlistService extends ICachable
{

    /**
     * The name of the service on the MOM server that will receive the messages.
     */
    public static final String SERVICE_NAME = "Customer/Watchlist/Service.svc/";

    /**
     * Fetches only the names of the watchlists. Their contents come from performGetWatchlistData,
     * which takes these WatchlistName values.
     */
    public GetWatchlistNamesReply performGetWatchlistNames(IMomTransport.RequestOwner requestOwner);

    public GetWatchlistDataReply performGetWatchlistData(WatchlistName[] watchlistNames, IMomTransport.RequestOwner requestOwner);

    /**
     * The watchlist is picked by watchlistId. The name, positions account and symbols are sent
     * along with it.
     */
    public UpdateWatchlistReply performUpdateWatchlistData(String posAcctId, int watchlistId, String watchlistName,
            String[] symbols, IMomTransport.RequestOwner requestOwner);

    /**
     * Only the id is sent. No account is given.
     */
    public DeleteWatchlistReply performDeleteWatchlist(int watchlistId, IMomTransport.RequestOwner requestOwner);

    /**
     * @param posAcctId
     *            The Schwab account ID used for the positions and e-mail
     *            alerts of the watchlist.
     * @param watchlistName
     *            The name of the watchlist to create.
     * @param symbols
     *            The array of stock symbols to be included in the watchlist.
     * @param requestOwner
     *            Indicates who owns this request.
     */    
    public CreateWatchlistReply performCreateWatchlist(String posAcctId, String watchlistName, String[] symbols, IMomTransport.RequestOwner requestOwner);    
    }
