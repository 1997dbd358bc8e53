/*
 * Forwards clicks on the OTP screen's continue button to LoginOtpFragment.onContinueClick, which
 * submits the passcode only when continue is enabled.
 */
package com.fenratia.mobile.activity.login;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final LoginOtpFragment screen;

    ContinueClickListener(LoginOtpFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.onContinueClick(view);
    }
}
