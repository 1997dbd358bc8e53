/*
 * Holds one group of channel menu entries, with its disclosures, menu items, a show-group-name
 * value and display text, as Gson reads them from JSON.
 */
package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;

public class ChannelGroup {

  @SerializedName ("Disclosures")
  private MediaAction[] disclosures;

  @SerializedName ("MenuItems")
  private MenuItem2[] menuItems;

  /**
   * Kept as a String rather than a boolean, so callers must interpret its text themselves; it is
   * null when the key is absent.
   */
  @SerializedName ("ShowGroupName")
  private String showGroupName;

  @SerializedName ("Text")
  private String text;

  /**
   * @param disclosures
   */
  public ChannelGroup(final MediaAction[] disclosures,
                      final MenuItem2[] menuItems,
                      final String showGroupName,
                      final String text) {
    super();
    this.disclosures = disclosures;
    this.menuItems = menuItems;
    this.showGroupName = showGroupName;
    this.text = text;
  }

  /** @return the disclosures */
  public MediaAction[] getDisclosures() {
    return disclosures;
  }

  /** @return the menuItems */
  public MenuItem2[] getMenuItems() {
    return menuItems;
  }

  /** @return the showGroupName */
  public String getShowGroupName() {
    return showGroupName;
  }

  /** @return the text */
  public String getText() {
    return text;
  }

}
