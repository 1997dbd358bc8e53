/*
 * Holds one keyed group of home menu items, read from the "Key" and "MenuItems" JSON fields or
 * passed to the constructor.
 */
package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeContainer {

    @SerializedName("Key")
    private String key;
    @SerializedName("MenuItems")
    private HomeMenuItem[] menuItems;

    /**
     * Constructor.
     */
    public HomeContainer(String key, HomeMenuItem[] menuItems) {
        this.key = key;
        this.menuItems = menuItems;
    }

    /**
     * Get key.
     *
     * @return - key
     */
    public String getKey() {
        return key;
    }

    /**
     * Get menu items.
     *
     * @return - menu items
     */
    public HomeMenuItem[] getMenuItems() {
        // Returns the stored array itself, so changes a caller makes show in this object.
        return menuItems;
    }

}
