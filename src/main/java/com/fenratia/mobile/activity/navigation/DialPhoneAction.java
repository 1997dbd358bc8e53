/*
 * Deferred dial step created by confirmDialPhoneOrUrl and run once its confirm dialog is accepted;
 * it hands the target to NavigationHelper.dialNumber as a tel: URI.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class DialPhoneAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;
    final String target;

    DialPhoneAction(ActivityView act, String target) {
        this.activity = act;
        this.target = target;
    }

    @Override
    public void execute() {
        NavigationHelper.dialNumber(this.activity, this.target);
    }
}
