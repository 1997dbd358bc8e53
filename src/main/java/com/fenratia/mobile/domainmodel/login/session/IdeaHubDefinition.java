/*
 * Wraps a single Link bound to the JSON key Link; the getter named getFeatures returns that Link.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class IdeaHubDefinition implements java.io.Serializable {
  @SerializedName("Link")
  private Link link;

  public IdeaHubDefinition(final Link link) {
    this.link = link;
  }

  /**
     * @return the link
   */
  public Link getFeatures() {
    return link;
  }
}
