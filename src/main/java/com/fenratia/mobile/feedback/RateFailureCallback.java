/*
 * Passed as the dismiss callback to showConfirmWithDismiss by the rating popup's rate button. It
 * only closes the rating popup and leaves the store unopened.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class RateFailureCallback implements NavigationHelper.DismissCallback {
    final RateYesListener parent;

    RateFailureCallback(RateYesListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismissed() {
        parent.ratingDialog.dismiss();
    }
}
