package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;

public class MediaAction implements java.io.Serializable {
  @SerializedName("Key")
  private String key;

  @SerializedName("Placement")
  private String placement;

  public MediaAction(final String key, final String placement) {
    this.key = key;
    this.placement = placement;
  }

  public String getKey() {
    return key;
  }

  public String getPlacement() {
    return placement;
  }
}
