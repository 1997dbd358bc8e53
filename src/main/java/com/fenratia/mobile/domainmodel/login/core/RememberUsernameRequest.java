/*
 * Two strings that Gson maps to the Status and TokenId JSON keys; the constructor sets both, and
 * the class exposes no getters.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;

/**
 * "Enabled"/"Disabled" with the stored token.
 */
public class RememberUsernameRequest implements java.io.Serializable {
  @SerializedName("Status")
  private String status;

  @SerializedName("TokenId")
  private String tokenId;

  public RememberUsernameRequest(final String status, final String tokenId) {
    this.status = status;
    this.tokenId = tokenId;
  }
}
