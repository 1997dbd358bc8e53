/*
 * Runs the activity's updateApplyButton on every toggle of the watched button; the new checked
 * value itself is not used.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.widget.CompoundButton;

class InitialApplyToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RdcInitialApplyActivity activity;

    InitialApplyToggleListener(RdcInitialApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateApplyButton();
    }
}
