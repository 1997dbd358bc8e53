/*
 * Disclaimer record that Gson fills from the Type, Text and TextKey JSON keys. It has no setters,
 * so its values change only through the constructor or deserialization.
 */
package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;

public class DisclaimerItem implements java.io.Serializable {
  @SerializedName("Type")
  private String type;

  @SerializedName("Text")
  private String text;

  @SerializedName("TextKey")
  private String textKey;

  public DisclaimerItem(final String type, final String text, final String textKey) {
    this.type = type;
    this.text = text;
    this.textKey = textKey;
  }

  public String getType() {
    return type;
  }

  public String getText() {
    return text;
  }

  public String getTextKey() {
    return textKey;
  }
}
