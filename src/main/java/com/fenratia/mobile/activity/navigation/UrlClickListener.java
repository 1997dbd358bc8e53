/*
 * Link callback that setLinkedHtml attaches to each LinkSpan; when a confirmed click reaches it,
 * it views the url through NavigationHelper.openUri.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;

final class UrlClickListener implements DisclosuresOffPageDetailsActivity.LinkCallback {
    final ActivityView activity;

    UrlClickListener(ActivityView act) {
        this.activity = act;
    }

    @Override
    public void onLinkSelected(String url) {
        NavigationHelper.openUri(this.activity, url);
    }
}
