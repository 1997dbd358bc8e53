/*
 * Deferred step from confirmLocationSettings that opens the system location settings screen
 * through NavigationHelper.openLocationSettings once the user confirms.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class LocationSettingsAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;

    LocationSettingsAction(ActivityView act) {
        this.activity = act;
    }

    @Override
    public void execute() {
        NavigationHelper.openLocationSettings(this.activity);
    }
}
