/*
 * Five values that Gson maps to the AppId, TimeZone, NewToken, OldToken and IsUpdate keys. Each
 * field is set once in the constructor, no getters exist, and isUpdate holds whatever boolean the
 * caller passes.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Push registration sent with the LogIn request.
 */
public class SecurityLevel implements java.io.Serializable {
  @SerializedName("AppId")
  private String appId;

  @SerializedName("TimeZone")
  private String timeZone;

  @SerializedName("NewToken")
  private String newToken;

  @SerializedName("OldToken")
  private String oldToken;

  @SerializedName("IsUpdate")
  private boolean isUpdate;

  public SecurityLevel(final String appId, final String timeZone, final String newToken, final String oldToken, final boolean isUpdate) {
    this.appId = appId;
    this.timeZone = timeZone;
    this.newToken = newToken;
    this.oldToken = oldToken;
    this.isUpdate = isUpdate;
  }
}
