package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Confirm handler for the logout dialog. The presenter's onPause runs only once the dialog is
 * dismissed.
 */
final class LogoutCallback implements ActivityView.DialogListener {

    final ActivityView activity;

    LogoutCallback(final ActivityView activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDialogShown(DialogInterface dialog) {
        dialog.dismiss();
    }
    
    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        dialog.dismiss();
        activity.getPresenter().onPause(activity);
    }

}
