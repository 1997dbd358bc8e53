/*
 * Two strings that Gson maps to the Key and Value JSON keys; the constructor or deserialization
 * sets them, and the getters return them unchanged.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * A name/value property of the LogIn reply (e.g. "PrimaryEmail").
 */
public class LogInProperty implements java.io.Serializable {
  @SerializedName("Key")
  private String key;

  @SerializedName("Value")
  private String value;

  public LogInProperty(final String key, final String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
