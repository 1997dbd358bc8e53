package com.fenratia.mobile.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Continue is enabled while a passcode is typed and a token is chosen (the only one, or a checked
 * button when there are several).
 */
class OtpTextWatcher implements TextWatcher {
    final LoginOtpFragment screen;

    OtpTextWatcher(LoginOtpFragment screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean tokenChosen = !screen.multipleTokens || screen.tokenGroup.getCheckedRadioButtonId() != -1;
        screen.continueEnabled = s.length() > 0 && tokenChosen;
        screen.continueButton.setEnabled(screen.continueEnabled);
    }
}
