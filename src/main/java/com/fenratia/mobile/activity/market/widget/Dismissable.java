/*
 * Declares one dismiss operation for implementers to close themselves.
 */
package com.fenratia.mobile.activity.market.widget;

public interface Dismissable {
    void dismiss();
}
