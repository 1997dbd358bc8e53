/*
 * Bundles the username, password and remember-username choice that Gson writes out under the keys
 * Username, Password and RememberUsernameRequest. The fields are set once in the constructor and
 * only read afterwards.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.google.gson.annotations.SerializedName;

public class LogInRequest {
  @SerializedName("Username")
  private String username;

  /**
   * The password is kept as a plain String for the whole lifetime of the object.
   */
  @SerializedName("Password")
  private String password;

  @SerializedName("RememberUsernameRequest")
  private RememberUsernameRequest rememberUsernameRequest;

  public LogInRequest(final String username, final String password, final RememberUsernameRequest rememberUsernameRequest) {
    this.username = username;
    this.password = password;
    this.rememberUsernameRequest = rememberUsernameRequest;
  }

  /**
   * @return the username
   */
  public String getUsername() {
    return username;
  }

  /**
   * @return the password
   */
  public String getPassword() {
    return password;
  }

  /**
   * @return the rememberUsernameRequest
   */
  public RememberUsernameRequest getRememberUsernameRequest() {
    return rememberUsernameRequest;
  }
}
