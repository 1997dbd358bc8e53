/*
 * Click handler for a button in EssenceTileButtonRow; each click calls
 * NavigationHelper2.openCharitableWebView with the activity given at construction.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class RecommendGrantButtonListener implements View.OnClickListener {
    final EssenceTileButtonRow owner;
    final ActivityView activity;

    RecommendGrantButtonListener(EssenceTileButtonRow owner, ActivityView activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view and the owner row are not consulted; only the stored activity decides
        // the target.
        NavigationHelper2.openCharitableWebView(activity);
    }
}
