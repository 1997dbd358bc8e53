package com.fenratia.mobile.trade.action;

import java.io.Serializable;

/**
 * <p>
 * The interface <code>ActionItemInfo</code> describes an additional action item.
 * </p>
 *
 */
public interface ActionItemInfo extends Serializable {

    /**
     * Gets the value of the desc property.
     *
     */
    String getDesc();

    /**
     * Gets the value of the identifier property.
     *
     */
    String getIdentifier();

    /**
     * Gets the value of the longName property.
     *
     */
    String getLongName();

    /**
     * Gets the value of the selectable property.
     * 
     */
    boolean isSelectable();

    /**
     * Gets the value of the shortName property.
     *
     */
    String getShortName();

    /**
     * Gets the value of the additionalAction property.
     *
     */
    int getAdditionalAction();
}
