/*
 * Deferred step from confirmOpenMap; when run, it passes the stored address to
 * NavigationHelper.startMapIntent, which appends it to a maps directions URL and views it.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class MapAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;
    final String address;

    MapAction(ActivityView act, String address) {
        this.activity = act;
        this.address = address;
    }

    @Override
    public void execute() {
        NavigationHelper.startMapIntent(this.activity, this.address);
    }
}
