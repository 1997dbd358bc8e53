/*
 * Copies the lookup field's current text into billerString before calling lookupBiller, because
 * the lookup task reads that field and not the view.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class QueryClickListener implements View.OnClickListener {

    final BillerLookupActivity activity;

    QueryClickListener(final BillerLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.billerString = activity.lookupText.getText().toString();
        activity.lookupBiller();
    }
}
