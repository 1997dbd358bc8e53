/*
 * Gson-mapped link record whose Rel, Href and Available JSON keys fill the three fields; only the
 * href is readable, through getLink.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;

/**
 * Link to a plan's details with its availability.
 */
public class PlanDetails implements java.io.Serializable {
  @SerializedName("Rel")
  private String rel;

  @SerializedName("Href")
  private String href;

  @SerializedName("Available")
  private boolean available;

  /**
   * Leaves the fields at null, null and false until Gson or a caller sets them.
   */
  public PlanDetails() {
  }

  public PlanDetails(final String rel, final String href, final boolean available) {
    this.rel = rel;
    this.href = href;
    this.available = available;
  }

  public String getLink() {
    return href;
  }
}
