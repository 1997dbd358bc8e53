/*
 * Biller choice as a code and name pair, read from the Code and Name JSON keys through Gson and
 * returned unchanged by the getters.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class BillerOption implements java.io.Serializable {
  @SerializedName("Code")
  private String code;

  @SerializedName("Name")
  private String name;

  public BillerOption(final String code, final String name) {
    this.code = code;
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
