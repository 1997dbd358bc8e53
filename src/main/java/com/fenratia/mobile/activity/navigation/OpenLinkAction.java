/*
 * Deferred step from confirmOpenUrlWithCallback; when run, it opens the stored url through
 * NavigationHelper.openUri, which ignores any failure to start an activity.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

final class OpenLinkAction implements NavigationHelper.NavigationAction {
    final ActivityView activity;
    final String url;

    OpenLinkAction(ActivityView act, String url) {
        this.activity = act;
        this.url = url;
    }

    @Override
    public void execute() {
        NavigationHelper.openUri(this.activity, this.url);
    }
}
