/*
 * Category and description pair that Gson reads from the matching JSON keys; the getters return
 * the fields unchanged, or null when a key was absent from the JSON.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * A position the user picks to answer a security intervention.
 */
public class FdsPosition implements java.io.Serializable {
  @SerializedName("Category")
  private String category;

  @SerializedName("Description")
  private String description;

  public FdsPosition(final String category, final String description) {
    this.category = category;
    this.description = description;
  }

  public String getCategory() {
    return category;
  }

  public String getDescription() {
    return description;
  }
}
