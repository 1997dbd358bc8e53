package com.fenratia.mobile.retail.media.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.channels.MediaAction;

/**
 * Channel group as read from JSON. With no constructor taking values, parsing sets the fields.
 */
public class MediaChannelGroup {

    @SerializedName("Disclosures")
    private MediaAction[] disclosures;
    @SerializedName("MenuItems")
    private MediaMenuItem[] menuItems;
    /**
     * Kept as the raw text, not a boolean.
     */
    @SerializedName("ShowGroupName")
    private String showGroupName;
    @SerializedName("Text")
    private String text;

    /**
     * Get disclosures.
     *
     * @return - disclosures
     */
    public MediaAction[] getDisclosures() {
        return disclosures;
    }

    /**
     * Get menu items.
     *
     * @return - menu items
     */
    public MediaMenuItem[] getMenuItems() {
        return menuItems;
    }

    /**
     * Get show group name.
     *
     * @return - show group name
     */
    public String getShowGroupName() {
        return showGroupName;
    }

    /**
     * Get text.
     *
     * @return - text
     */
    public String getText() {
        return text;
    }

}
