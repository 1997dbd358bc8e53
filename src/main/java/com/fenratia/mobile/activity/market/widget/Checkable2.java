/*
 * Lets an implementer report a selected state through isSelected.
 */
package com.fenratia.mobile.activity.market.widget;

public interface Checkable2 {
    boolean isSelected();
}
