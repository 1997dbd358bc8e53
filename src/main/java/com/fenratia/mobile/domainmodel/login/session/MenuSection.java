/*
 * Pairs a Key string with a MenuItems array of SessionMenuItem, both bound by Gson. Because it
 * implements Serializable, SessionMenuItem must be serializable too.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class MenuSection implements java.io.Serializable {
  @SerializedName("Key")
  private String key;

  @SerializedName("MenuItems")
  private SessionMenuItem[] menuItems;

  public MenuSection(final String key, final SessionMenuItem[] menuItems) {
    this.key = key;
    this.menuItems = menuItems;
  }

  /**
   * @return the key
   */
  public String getKey() {
    return key;
  }

  /**
   * @return the menuItems
   */
  public SessionMenuItem[] getMenuItems() {
    return menuItems;
  }
}
