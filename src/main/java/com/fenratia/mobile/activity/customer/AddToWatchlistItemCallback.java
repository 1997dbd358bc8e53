/*
 * Loads the watchlist names for the add-to-watchlist screen. execute shows the loading state and
 * then asks the service for the names with the placeholder request. onResult swaps the loading
 * view back for the list view on either outcome, then passes the summary to onWatchlistsLoaded or
 * the error to shouldRetry.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;

class AddToWatchlistItemCallback extends ServiceRequest<WatchlistSummaryResponse> {

    final AddToWatchlistActivity activity;
    final WatchlistPlaceholder request;

    AddToWatchlistItemCallback(AddToWatchlistActivity activity, String id, WatchlistPlaceholder request) {
        super(id);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistSummaryResponse result, Error error) {

        this.activity.showListView();

        if(error == null) {
            this.activity.onWatchlistsLoaded(result);
        }
        else {
            this.activity.shouldRetry(error);
        }

    }

    @Override
    public void execute() {
        // Loading is shown before the call is issued, and the showListView call in onResult is
        // what undoes it.
        this.activity.showLoading();
        final WatchlistService service = new WatchlistService();
        service.getWatchlistNames2(request, getTag());
    }
}
