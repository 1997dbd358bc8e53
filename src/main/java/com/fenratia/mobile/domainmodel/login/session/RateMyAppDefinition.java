/*
 * Wraps a single Link bound to the JSON key Link; getFeatures and getUrlConfig both return that
 * same Link.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class RateMyAppDefinition implements java.io.Serializable {
  @SerializedName("Link")
  private Link link;

  public RateMyAppDefinition(final Link link) {
    this.link = link;
  }

  /**
   * @return the link
   */
  public Link getFeatures() {
    return link;
  }

  public Link getUrlConfig() {
    return link;
  }
}
