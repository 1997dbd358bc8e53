/*
 * Empties the branch locator's search field. If a LocationTextWatcher is attached to the field, it
 * then hides the clear button.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.view.View;

/**
 * Clears the search field.
 */
class ClearButtonClickListener implements View.OnClickListener {
    final BranchLocatorActivity activity;

    ClearButtonClickListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchText.setText("");
    }
}
