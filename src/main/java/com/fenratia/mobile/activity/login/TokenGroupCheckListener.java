/*
 * Enables the OTP continue button when a token is picked and some passcode is already typed. It
 * never disables the button, so an empty field leaves its state unchanged.
 */
package com.fenratia.mobile.activity.login;

import android.widget.RadioGroup;

class TokenGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    final LoginOtpFragment screen;

    TokenGroupCheckListener(LoginOtpFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (this.screen.otpEdit.getText().length() > 0) {
            this.screen.continueEnabled = true;
            this.screen.continueButton.setEnabled(this.screen.continueEnabled);
        }
    }
}
