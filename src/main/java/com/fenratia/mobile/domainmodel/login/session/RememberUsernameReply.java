/*
 * Reply whose Status and Message strings Gson fills from the matching JSON keys; either getter
 * returns null when its key was absent.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class RememberUsernameReply implements java.io.Serializable {
  @SerializedName("Status")
  private String status;

  @SerializedName("Message")
  private String message;

  public RememberUsernameReply(final String status, final String message) {
    this.status = status;
    this.message = message;
  }

  public String getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
