/*
 * Key and id pair that Gson maps to and from JSON.
 */
package com.fenratia.mobile.state;

import com.google.gson.annotations.SerializedName;

public class ContextIdentifier {

  /**
   * Gson reads and writes these fields under the capitalised names given here, not under the field
   * names.
   */
  @SerializedName("ContextKey")
  private String contextKey;

  @SerializedName("ContextId")
  private String contextId;

  public ContextIdentifier(String contextKey, String contextId) {
    this.contextKey = contextKey;
    this.contextId = contextId;
  }

  public String getContextKey() {
    return contextKey;
  }

  public void setContextKey(String contextKey) {
    this.contextKey = contextKey;
  }

  public String getContextId() {
    return contextId;
  }

  public void setContextId(String contextId) {
    this.contextId = contextId;
  }
}
