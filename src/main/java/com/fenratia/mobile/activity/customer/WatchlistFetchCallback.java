/*
 * Loads the watchlist names for the watchlists fragment from a placeholder request. execute shows
 * the content view before it calls getWatchlistNames2. onResult restores the list view, then sends
 * the summary to handleWatchlistsReply when no error came back, or the error and the summary to
 * handleError.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;

class WatchlistFetchCallback extends ServiceRequest<WatchlistSummaryResponse> {

    final WatchlistsFragment fragment;
    final WatchlistPlaceholder request;

    WatchlistFetchCallback(WatchlistsFragment fragment, String id, WatchlistPlaceholder request) {
        super(id);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistSummaryResponse result, Error error) {

        this.fragment.showListView();

        // Success is decided only by the error being null, and the summary is passed on as it was
        // received.
        if(error == null) {
            this.fragment.handleWatchlistsReply(result);
        }
        else {
            this.fragment.handleError(error, result);
        }

    }

    @Override
    public void execute() {
        this.fragment.showContent();
        final WatchlistService service = new WatchlistService();
        service.getWatchlistNames2(request, getTag());
    }
}
