/*
 * Fetches watchlist details for a list of watchlist names on behalf of the add-to-watchlist
 * screen. onResult restores the list view whatever the outcome, then forwards the details to
 * onSymbolAddResult or the error to shouldRetry. Unlike the names lookup, execute shows no loading
 * state first.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;

class AddToWatchlistResultCallback extends ServiceRequest<WatchlistDetailsResponse> {

    final AddToWatchlistActivity activity;
    final WatchlistNameList request;

    AddToWatchlistResultCallback(AddToWatchlistActivity activity, String id, WatchlistNameList request) {
        super(id);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistDetailsResponse response, Error error) {

        // This runs before the branch, so the list view returns even when the request failed.
        this.activity.showListView();

        if (error == null) {
            this.activity.onSymbolAddResult(response);
        }
        else {
            this.activity.shouldRetry(error);
        }

    }

    @Override
    public void execute() {
        final WatchlistService service = new WatchlistService();
        service.getWatchlistData2(request, getTag());
    }

}
