/*
 * Opens the screen that a link path points to.
 */
package com.fenratia.mobile.notification;

public interface DeepLinkHandler {
    void navigate(final String url);
}
