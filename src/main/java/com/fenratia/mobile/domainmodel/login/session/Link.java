package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Feature link of the Idea Hub and app-rater definitions of the LogIn reply: whether the feature
 * is on, and the feedback form's address.
 */
public class Link implements java.io.Serializable {
  @SerializedName("Enabled")
  private boolean enabled;

  @SerializedName("FeedbackUrl")
  private String feedbackUrl;

  public Link(final boolean enabled, final String feedbackUrl) {
    this.enabled = enabled;
    this.feedbackUrl = feedbackUrl;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getFeedbackUrl() {
    return feedbackUrl;
  }
}
