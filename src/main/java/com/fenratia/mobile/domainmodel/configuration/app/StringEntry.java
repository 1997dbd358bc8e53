/*
 * Key and value strings that Gson reads from, and writes to, the Key and Value JSON keys; the
 * getters return the stored strings as they are.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class StringEntry implements java.io.Serializable {
  @SerializedName("Key")
  private String key;

  @SerializedName("Value")
  private String value;

  public StringEntry(final String key, final String value) {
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
