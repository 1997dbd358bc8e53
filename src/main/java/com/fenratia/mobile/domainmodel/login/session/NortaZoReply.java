/*
 * Wraps one Token string bound to the JSON key Token, set once in the constructor and read through
 * getToken.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class NortaZoReply implements java.io.Serializable
{
  @SerializedName("Token")
  private String token;

  public NortaZoReply(final String token)
  {
    this.token = token;
  }

  /**
   * @return the token
   */
  public String getToken()
  {
    return token;
  }
}
