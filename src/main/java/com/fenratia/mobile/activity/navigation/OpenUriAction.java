/*
 * Deferred step from confirmDialWithTitle; it views the stored string through
 * NavigationHelper.openUri, which adds no scheme, so the string must already carry one.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class OpenUriAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;
    final String phone;

    OpenUriAction(ActivityView act, String uri) {
        this.activity = act;
        this.phone = uri;
    }

    @Override
    public void execute() {
        NavigationHelper.openUri(this.activity, this.phone);
    }
}
