/*
 * Keeps the access code screen's Submit button in step with its field after every edit.
 */
package com.fenratia.mobile.activity.login.fds;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Submit is enabled while the access code field holds text.
 */
class AccessCodeTextWatcher implements TextWatcher {
    final FdsAccessCodeFragment screen;

    AccessCodeTextWatcher(FdsAccessCodeFragment screen) {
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
        // Any text counts, even spaces only. The flag is stored on the screen as well as applied
        // to the button, so the screen can read it.
        screen.submitEnabled = s.length() > 0;
        screen.submitButton.setEnabled(screen.submitEnabled);
    }
}
