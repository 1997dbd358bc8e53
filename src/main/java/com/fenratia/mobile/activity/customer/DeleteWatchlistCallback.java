/*
 * Deletes one watchlist by its numeric id and reports back to the edit screen, which it reaches
 * through the dialog listener. onResult hides the progress indicator before branching. Success is
 * passed to onCreateSuccess and an error to shouldRetry.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist.WatchlistService;
import com.fenratia.mobile.retail.watchlist2.ErrorOnlyResponse;

class DeleteWatchlistCallback extends ServiceRequest<ErrorOnlyResponse> {

    final EditWatchlistDialogListener listener;
    /**
     * The id comes from EditWatchlistDialogListener, which passes -1 when the activity has no
     * watchlist loaded.
     */
    final int watchlistId;

    DeleteWatchlistCallback(EditWatchlistDialogListener listener, String id, int watchlistId) {
        super(id);

        this.listener = listener;
        this.watchlistId = watchlistId;
    }

    @Override
    public void onResult(ErrorOnlyResponse response, Error error) {
        this.listener.activity.hideProgress();

        if (error == null) {
            this.listener.activity.onCreateSuccess(response);
        }
        else {
            this.listener.activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {
        final WatchlistService service = new WatchlistService();
        service.deleteWatchlist2(this.watchlistId, getTag());
    }
}
