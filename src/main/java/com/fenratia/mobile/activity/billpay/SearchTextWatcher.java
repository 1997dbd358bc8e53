package com.fenratia.mobile.activity.billpay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the search button only while the lookup text holds something to search for.
 */
class SearchTextWatcher implements TextWatcher {
    final BillerLookupActivity activity;

    SearchTextWatcher(BillerLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.submitButton.setEnabled(s.toString().trim().length() > 0);
    }
}
