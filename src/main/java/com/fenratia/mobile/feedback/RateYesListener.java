/*
 * Handles the rating popup's rate button. It logs the event and calls showConfirmWithDismiss with
 * a store-opening action and a popup-closing dismiss callback. The hosting activity must implement
 * ActivityView, or the cast throws.
 */
package com.fenratia.mobile.feedback;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

class RateYesListener implements View.OnClickListener {
    final AppRaterDialog ratingDialog;

    RateYesListener(AppRaterDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onClick(View v) {
        ratingDialog.analytics.logTiming(FeedbackEvents.EVENT_YES_RATE, 0L);
        NavigationHelper.showConfirmWithDismiss((ActivityView) ratingDialog.getActivity(),
                new RateSuccessCallback(this), new RateFailureCallback(this));
    }
}
