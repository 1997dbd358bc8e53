/*
 * Handles the feedback menu's rate button. It logs the event and calls showConfirmWithDismiss with
 * a store-opening action and a menu-closing dismiss callback. The hosting activity must implement
 * ActivityView, or the cast throws.
 */
package com.fenratia.mobile.feedback;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

class MenuRateYesListener implements View.OnClickListener {
    final FeedbackMenuDialog menuDialog;

    MenuRateYesListener(FeedbackMenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.analytics.logTiming(FeedbackEvents.EVENT_MENU_YES_RATE, 0L);
        NavigationHelper.showConfirmWithDismiss((ActivityView) menuDialog.getActivity(),
                new MenuRateSuccessCallback(this), new MenuRateFailureCallback(this));
    }
}
