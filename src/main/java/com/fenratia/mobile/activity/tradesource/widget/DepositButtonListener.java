/*
 * Click handler for a button in EssenceTileButtonRow; each click calls
 * NavigationHelper2.openRdcLaunch with the activity given at construction.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class DepositButtonListener implements View.OnClickListener {
    final EssenceTileButtonRow owner;
    final ActivityView activity;

    DepositButtonListener(EssenceTileButtonRow owner, ActivityView activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not consulted, so every button wired to this listener opens the same
        // screen.
        NavigationHelper2.openRdcLaunch(activity);
    }
}
