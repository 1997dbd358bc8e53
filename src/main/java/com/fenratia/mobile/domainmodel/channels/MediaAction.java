/*
 * Media action record that Gson fills from the Key, Placement and Type JSON keys. With no setters,
 * its values come only from the constructor or deserialization.
 */
package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;

public class MediaAction implements java.io.Serializable {
  @SerializedName("Key")
  private String key;

  @SerializedName("Placement")
  private String placement;

  @SerializedName("Type")
  private String type;

  public MediaAction(final String key, final String placement, final String type) {
    this.key = key;
    this.placement = placement;
    this.type = type;
  }

  public String getKey() {
    return key;
  }

  public String getPlacement() {
    return placement;
  }

  public String getType() {
    return type;
  }
}
