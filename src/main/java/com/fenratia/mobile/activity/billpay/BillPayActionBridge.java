package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

/** Hands the span's url to its listener, if one is set. */
class BillPayActionBridge
implements NavigationHelper.NavigationAction {
    /**
     * The host span is held for this action's lifetime.
     */
    final ManageBillerFragment.UrlClickableSpan host;

    BillPayActionBridge(ManageBillerFragment.UrlClickableSpan host) {
        this.host = host;
    }

    @Override
    public void execute() {
        // The callback is read when the action runs, so one set after construction still gets the
        // url; with none set nothing happens.
        if (this.host.callback != null) {
            this.host.callback.onLinkSelected(this.host.url);
        }
    }
}
