/*
 * Sends an updated watchlist from the watchlists fragment to updateWatchlist2. onResult restores
 * the list view, then passes the reply to handleUpdateReply when no error came back, or the error
 * and the reply to handleError.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;

class WatchlistUpdateCallback extends ServiceRequest<WatchlistErrorResponse> {

    final WatchlistsFragment fragment;
    final Watchlist request;

    WatchlistUpdateCallback(WatchlistsFragment fragment, String id, Watchlist request) {
        super(id);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistErrorResponse result, Error error) {

        this.fragment.showListView();

        if (error == null)
            this.fragment.handleUpdateReply(result);
        else
            this.fragment.handleError(error, result);
    }

    @Override
    public void execute() {
        // Unlike the fetch callbacks, execute does not switch the fragment to its content view
        // before the call.
        final WatchlistService service = new WatchlistService();
        service.updateWatchlist2(this.request, getTag());
    }
}
