/*
 * Re-checks the apply button on the enrollment screen each time the watched button changes,
 * whichever state it changes to.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.widget.CompoundButton;

class InitialApplyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RdcInitialApplyActivity activity;

    InitialApplyCheckedListener(RdcInitialApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateApplyButton();
    }
}
