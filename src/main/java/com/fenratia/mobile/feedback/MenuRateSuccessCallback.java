/*
 * Passed as the action to showConfirmWithDismiss by the menu's rate button. When executed, it
 * opens the store listing through the menu dialog and then closes the menu.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class MenuRateSuccessCallback implements NavigationHelper.NavigationAction {
    final MenuRateYesListener parent;

    MenuRateSuccessCallback(MenuRateYesListener parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.menuDialog.openStore();
        parent.menuDialog.dismiss();
    }
}
