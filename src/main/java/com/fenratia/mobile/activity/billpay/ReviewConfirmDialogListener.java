package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView;

/** Confirm-cancel handler used by the Review screen. */
class ReviewConfirmDialogListener
implements ActivityView.DialogListener {
    final ReviewBillFragment host;

    ReviewConfirmDialogListener(ReviewBillFragment paramReviewBillFragment) {
        this.host = paramReviewBillFragment;
    }

    @Override
    public void onDialogCancelled(DialogInterface paramDialogInterface) {
        // This callback only closes the dialog; the review stays open.
        paramDialogInterface.dismiss();
    }

    @Override
    public void onDialogConfirmed(DialogInterface paramDialogInterface) {
        paramDialogInterface.dismiss();
        // Both modes return result 0; only change mode adds RESULTKEY_CLOSE. The result is set
        // before finish so it goes with the finished activity.
        if (this.host.changeMode) {
            Intent localIntent = new Intent();
            localIntent.putExtra("RESULTKEY_CLOSE", true);
            this.host.getActivity().setResult(0, localIntent);
        } else {
            this.host.getActivity().setResult(0);
        }
        this.host.getActivity().finish();
    }
}
