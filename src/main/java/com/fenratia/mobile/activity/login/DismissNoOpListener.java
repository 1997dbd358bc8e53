/*
 * Dismiss listener for the OTP retry error dialog that does nothing, so the screen stays open for
 * another passcode attempt.
 */
package com.fenratia.mobile.activity.login;

import android.content.DialogInterface;

class DismissNoOpListener implements DialogInterface.OnDismissListener {
    final LoginOtpFragment screen;

    DismissNoOpListener(LoginOtpFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
