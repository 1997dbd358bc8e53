/*
 * Keeps the branch locator's clear button in step with the search field after every edit.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The clear button shows while the search field holds text.
 */
class LocationTextWatcher implements TextWatcher {
    final BranchLocatorActivity activity;

    LocationTextWatcher(BranchLocatorActivity activity) {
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
        // With no clear button set, the edit is ignored. The length counts whitespace too, so a
        // field holding only spaces still shows the button.
        if (activity.clearButton != null) {
            activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
