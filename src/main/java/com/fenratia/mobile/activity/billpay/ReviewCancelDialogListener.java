package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

/** Finishes the activity when the progress dialog is cancelled. */
class ReviewCancelDialogListener
implements DialogInterface.OnCancelListener {
    final ReviewBillFragment host;

    ReviewCancelDialogListener(ReviewBillFragment host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // No result is set here, and the request already sent is not stopped.
        this.host.getActivity().finish();
    }
}
