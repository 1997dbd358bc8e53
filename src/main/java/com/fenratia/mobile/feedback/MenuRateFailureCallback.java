/*
 * Passed as the dismiss callback to showConfirmWithDismiss by the menu's rate button. It only
 * closes the feedback menu and does not open the store.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class MenuRateFailureCallback implements NavigationHelper.DismissCallback {
    final MenuRateYesListener parent;

    MenuRateFailureCallback(MenuRateYesListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismissed() {
        parent.menuDialog.dismiss();
    }
}
