/*
 * Click handler that starts a refresh by calling onRefresh on the ActivityView passed to it,
 * whichever view was clicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;

class UtilityBarActivityClickListener implements View.OnClickListener {

    final UtilityBar bar;
    final ActivityView activity;

    UtilityBarActivityClickListener(UtilityBar utilityBar, ActivityView activityView) {
        bar = utilityBar;
        activity = activityView;
    }


    @Override
    public void onClick(View view) {
        activity.onRefresh();
    }

}
