/*
 * Task posted by the feedback view client. When run, it asks NavigationHelper to confirm opening
 * the intercepted URL from the feedback activity.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class UrlLoadRunnable implements Runnable {
    final FeedbackWebViewClient parent;
    final String url;

    UrlLoadRunnable(FeedbackWebViewClient parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void run() {
        NavigationHelper.confirmOpenUrl(parent.activity, url);
    }
}
