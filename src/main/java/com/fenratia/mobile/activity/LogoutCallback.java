package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Confirm handler for the logout dialog. The presenter's onPause runs only once the dialog is
 * confirmed.
 */
final class LogoutCallback implements ActivityView.DialogListener {

    final ActivityView activity;

    LogoutCallback(final ActivityView activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }
    
    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        activity.getPresenter().onPause(activity);
    }

}
