package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;

/**
 * Saves a watchlist for WatchlistsFragment. On error, the error and the possibly null reply both
 * go to handleError.
 */
class WatchlistUpdateCallback extends ServiceRequest<WatchlistErrorResponse> {

    final WatchlistsFragment activity;
    final Watchlist request;

    WatchlistUpdateCallback(WatchlistsFragment activity, String id, Watchlist request) {
        super(id);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistErrorResponse result, Error error) {

        // The list view returns before the branch, so it is restored on either outcome.
        this.activity.showListView();

        if (error == null)
            this.activity.handleUpdateReply(result);
        else
            this.activity.handleError(error, result);
    }

    @Override
    public void execute() {
        final WatchlistService service = new WatchlistService();
        service.updateWatchlist2(this.request, getTag());
    }
}
