/*
 * Handles the delete-confirmation dialog on the edit screen. Cancelling only dismisses the dialog,
 * while confirming dismisses it, resets the symbol adapter and builds a delete request for the
 * current watchlist.
 */
package com.fenratia.mobile.activity.customer;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.event.bus.ServiceRequest;

class EditWatchlistDialogListener implements DialogListener {

    final EditWatchlistActivity activity;

    EditWatchlistDialogListener(EditWatchlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        dialog.dismiss();

        // With no watchlist loaded the id falls back to -1, and the request is still built with
        // that id.
        final int watchlistId = activity.watchlist != null ? activity.watchlist.getWatchlistName().getId() : -1;

        activity.symbolAdapter.reset();

        new DeleteWatchlistCallback(this, ServiceRequest.newRequestId(), watchlistId);
    }
}
