/*
 * Name and value strings that Gson maps to the Name and Value JSON keys; they are set once, by the
 * constructor or by deserialization.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class Link implements java.io.Serializable {
  @SerializedName("Name")
  private String name;

  @SerializedName("Value")
  private String value;

  public Link(final String name, final String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
