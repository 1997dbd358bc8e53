/*
 * Runs after a LinkSpan click is confirmed and forwards the span's url to the span's listener; it
 * does nothing when no listener is set.
 */
package com.fenratia.mobile.activity.navigation;

class LinkClickAction implements NavigationHelper.NavigationAction {
    final NavigationHelper.LinkSpan link;

    LinkClickAction(NavigationHelper.LinkSpan span) {
        this.link = span;
    }

    @Override
    public void execute() {
        if(this.link.listener != null) {
            this.link.listener.onLinkSelected(this.link.url);
        }

    }
}
