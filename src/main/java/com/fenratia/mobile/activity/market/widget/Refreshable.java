/*
 * Declares a single no-argument refresh operation.
 */
package com.fenratia.mobile.activity.market.widget;

public interface Refreshable {
    void refresh();
}
