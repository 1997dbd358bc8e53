/*
 * Dismiss listener for the OTP screen's general error dialog: closing it calls notifyResult, which
 * opens the next screen with RESULT_OK.
 */
package com.fenratia.mobile.activity.login;

import android.content.DialogInterface;

class ReplyDismissListener implements DialogInterface.OnDismissListener {
    final LoginOtpFragment screen;

    ReplyDismissListener(LoginOtpFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.screen.notifyResult();
    }
}
