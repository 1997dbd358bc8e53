/*
 * Sends an updated watchlist to the watchlist service and routes the reply back to the
 * add-to-watchlist screen. execute starts the update using this request's tag. onResult first
 * restores the list view, then hands the response to onAddSuccess or the error to shouldRetry.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;

class AddToWatchlistCallback extends ServiceRequest<WatchlistErrorResponse> {

    final AddToWatchlistActivity activity;
    final Watchlist request;

    AddToWatchlistCallback(AddToWatchlistActivity activity, String id, Watchlist request) {
        super(id);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistErrorResponse response, Error error) {

        // The list view is restored before the branch, so it is shown again on both success and
        // error.
        this.activity.showListView();

        if (error == null) {
            this.activity.onAddSuccess(response);
        }
        else {
            this.activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {

        final WatchlistService service = new WatchlistService();
        service.updateWatchlist2(this.request, super.getTag());
    }
}
