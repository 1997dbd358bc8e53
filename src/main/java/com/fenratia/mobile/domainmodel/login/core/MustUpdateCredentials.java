/*
 * Two flags that Gson maps to the UpdateUserId and UpdatePassword JSON keys; the class has no
 * getters, and both flags default to false when unset.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;

/**
 * Which credentials the user must change after LogIn.
 */
public class MustUpdateCredentials implements java.io.Serializable {
  @SerializedName("UpdateUserId")
  private boolean updateUserId;

  @SerializedName("UpdatePassword")
  private boolean updatePassword;

  public MustUpdateCredentials(final boolean updateUserId, final boolean updatePassword) {
    this.updateUserId = updateUserId;
    this.updatePassword = updatePassword;
  }
}
