/*
 * Makes the keyboard's search key act like the submit button by calling performClick on it, which
 * runs the button's click listener. Other action ids do nothing. It returns false, so the event is
 * not marked handled and the editor's default processing still runs.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final BillerLookupActivity activity;

    SearchEditorActionListener(BillerLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView textView, int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.submitButton.performClick();
        }

        return false;
    }
}
