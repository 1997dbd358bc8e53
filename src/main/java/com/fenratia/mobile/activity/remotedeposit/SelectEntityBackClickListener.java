/*
 * Tells the entity selection activity that the bank was chosen each time its view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class SelectEntityBackClickListener implements View.OnClickListener {
    final RdcSelectEntityActivity activity;

    SelectEntityBackClickListener(RdcSelectEntityActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBankSelected();
    }

}
