/*
 * Tells the entity selection activity that the brokerage was chosen each time its view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class SelectEntityNextClickListener implements View.OnClickListener {
    final RdcSelectEntityActivity activity;

    SelectEntityNextClickListener(RdcSelectEntityActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBrokerageSelected();
    }
}
