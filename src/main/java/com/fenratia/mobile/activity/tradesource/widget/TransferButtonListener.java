/*
 * Click handler for a button in EssenceTileButtonRow; each click calls
 * NavigationHelper2.showWhatsNewAlert with the activity given at construction.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class TransferButtonListener implements View.OnClickListener {
    final EssenceTileButtonRow owner;
    final ActivityView activity;

    TransferButtonListener(EssenceTileButtonRow owner, ActivityView activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not consulted; only the stored activity is passed on.
        NavigationHelper2.showWhatsNewAlert(activity);
    }
}
