/*
 * Opens the add-biller flow through the lookup activity whenever its view is clicked; it keeps
 * only the activity reference.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final BillerLookupActivity activity;

    SearchClickListener(final BillerLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openAddBiller();
    }
}
