/*
 * Passed as the action to showConfirmWithDismiss by the rating popup's rate button. When executed,
 * it opens the store listing and then closes the rating popup.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class RateSuccessCallback implements NavigationHelper.NavigationAction {
    final RateYesListener parent;

    RateSuccessCallback(RateYesListener parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.ratingDialog.openStore();
        parent.ratingDialog.dismiss();
    }
}
