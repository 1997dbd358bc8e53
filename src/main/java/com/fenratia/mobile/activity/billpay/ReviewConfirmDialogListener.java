package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView;

/** Confirm-cancel handler used by the Review screen. */
class ReviewConfirmDialogListener
implements ActivityView.DialogListener {
    final ReviewBillFragment host;

    ReviewConfirmDialogListener(ReviewBillFragment host) {
        this.host = host;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        // This callback only closes the dialog; the review stays open.
        dialog.dismiss();
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        // Both modes return RESULT_CANCELED; only change mode adds RESULTKEY_CLOSE. The result is set
        // before finish so it goes with the finished activity.
        if (this.host.changeMode) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULTKEY_CLOSE", true);
            this.host.getActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        } else {
            this.host.getActivity().setResult(Activity.RESULT_CANCELED);
        }
        this.host.getActivity().finish();
    }
}
