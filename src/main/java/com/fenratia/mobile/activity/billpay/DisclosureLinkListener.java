/*
 * Receives a link chosen from ManageBillerFragment's disclosure text and opens its URL through
 * NavigationHelper.openUri, using the fragment's host activity as read at the time of the call.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

class DisclosureLinkListener implements DisclosuresOffPageDetailsActivity.LinkCallback {
    private final ManageBillerFragment fragment;

    DisclosureLinkListener(ManageBillerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLinkSelected(String url) {
    	NavigationHelper.openUri(this.fragment.getHostActivity(), url);
    }
}
