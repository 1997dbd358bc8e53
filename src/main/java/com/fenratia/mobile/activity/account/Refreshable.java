/*
 * Declares one no-argument refresh hook for implementers to handle.
 */
package com.fenratia.mobile.activity.account;

public interface Refreshable {
    /**
     * Handles refresh.
     */
    public void refresh();
}
