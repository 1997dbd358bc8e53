package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;

/** Dismisses the dialog; the confirming action also opens the bill pay url. */
final class NavigateBackDialogListener
implements ActivityView.DialogListener {
    final ActivityView host;

    NavigateBackDialogListener(ActivityView host) {
        this.host = host;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        // The url is opened from the host before the confirmed dialog is dismissed. The other callback only
        // dismisses.
        NavigationHelper2.openBillPayUrl(this.host);
        dialog.dismiss();
    }
}
