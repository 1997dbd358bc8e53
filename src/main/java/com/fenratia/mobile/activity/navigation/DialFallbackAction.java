/*
 * Deferred dial step built by confirmDialPhoneWithMessage; when run, it passes the stored activity
 * and target to NavigationHelper.dialNumber, which opens the dialer with a tel: URI.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class DialFallbackAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;
    final String target;

    DialFallbackAction(ActivityView act, String target) {
        this.activity = act;
        this.target = target;
    }

    @Override
    public void execute() {
        NavigationHelper.dialNumber(this.activity, this.target);
    }
}
