/*
 * Creates a watchlist from the settings entered on the edit screen and reports the new name back
 * to that screen. The service call carries this request's tag. onResult clears the progress
 * indicator before it chooses between the success handler and shouldRetry.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistSettings;

/**
 * Sends the watchlist settings through createWatchlist2 and passes the name response to
 * onNameCreationSuccess.
 */
class EditWatchlistDetailsCallback extends ServiceRequest<WatchlistNameResponse> {

    final EditWatchlistActivity activity;
    final WatchlistSettings request;

    EditWatchlistDetailsCallback(EditWatchlistActivity activity, String id, WatchlistSettings request) {
        super(id);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistNameResponse response, Error error) {
        // Progress is hidden before the branch, so a failed create does not leave the indicator
        // showing.
        this.activity.hideProgress();

        if(error == null) {
            this.activity.onNameCreationSuccess(response);
        }
        else {
            // On error, onNameCreationSuccess is not called and shouldRetry's result is unused.
            this.activity.shouldRetry(error);
        }

    }

    @Override
    public void execute() {
        new WatchlistService().createWatchlist2(this.request, this.getTag());
    }
}
