/*
 * Turns the keyboard's search, done or enter key into a branch search on the trimmed text of the
 * field.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search (or enter) key searches for the typed zip or city/state.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final BranchLocatorActivity activity;

    SearchEditorActionListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware enter key counts as well. The event is null for IME actions that come without
        // a key event.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
            String query = v.getText().toString().trim();
            // With a key event, only ACTION_DOWN searches, so the matching key-up doesn't search a
            // second time. A blank query searches nothing, but the action is still consumed.
            if (query.length() > 0 && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                activity.searchByZip(query);
            }
            return true;
        }
        return false;
    }
}
