/*
 * Saves an edited watchlist through updateWatchlist2 for the edit screen. onResult hides the
 * progress indicator first, so it is cleared on both paths. It then passes the response to
 * onSaveSuccess or the error to shouldRetry, and the value shouldRetry returns is not used.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;

class EditWatchlistCallback extends ServiceRequest<WatchlistErrorResponse> {

    final EditWatchlistActivity activity;
    /**
     * Sent to the service as it is when execute runs.
     */
    final Watchlist request;

    EditWatchlistCallback(EditWatchlistActivity activity, String id, Watchlist request) {
        super(id);

        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResult(WatchlistErrorResponse response, Error error) {

        this.activity.hideProgress();

        if (error == null) {
            this.activity.onSaveSuccess(response);
        }
        else {
            this.activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {
        final WatchlistService service = new WatchlistService();
        service.updateWatchlist2(this.request, getTag());
    }
}
