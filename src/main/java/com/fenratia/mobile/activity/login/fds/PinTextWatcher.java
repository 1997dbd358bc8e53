/*
 * Triggers the PIN screen's Submit check after every edit of the PIN field.
 */
package com.fenratia.mobile.activity.login.fds;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the PIN field recomputes whether Submit is enabled.
 */
class PinTextWatcher implements TextWatcher {
    final PinSubmitFragment screen;

    PinTextWatcher(PinSubmitFragment screen) {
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
        // The enable rule lives in PinSubmitFragment.updateSubmitState. Deletions trigger it too,
        // so emptying the field is covered.
        screen.updateSubmitState();
    }
}
