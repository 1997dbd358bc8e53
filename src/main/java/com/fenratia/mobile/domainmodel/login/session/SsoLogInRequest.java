/*
 * Builds the JSON body of a login request under the keys Username, Password,
 * RememberUsernameRequest, SsoToken, PushRegisterRequest and DeviceInfo. The constructor sets all
 * six once. Five of the fields have getters here, and ssoToken has none.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

public class SsoLogInRequest {
  @SerializedName("Username")
  private String username;

  @SerializedName("Password")
  private String password;

  /**
   * The field named rememberUsernameRequest holds a RememberDeviceSettings, and
   * pushRegisterRequest below holds a SecurityLevel; the JSON keys follow the annotations, not the
   * types.
   */
  @SerializedName("RememberUsernameRequest")
  private RememberDeviceSettings rememberUsernameRequest;

  @SerializedName("SsoToken")
  private String ssoToken;

  @SerializedName("PushRegisterRequest")
  private SecurityLevel pushRegisterRequest;

  /**
   * Device details travel as one String, and nothing here checks its format.
   */
  @SerializedName("DeviceInfo")
  private String deviceInfo;

  public SsoLogInRequest(final String username, final String password, final RememberDeviceSettings rememberUsernameRequest, final String ssoToken, final SecurityLevel pushRegisterRequest, final String deviceInfo) {
    this.username = username;
    this.password = password;
    this.rememberUsernameRequest = rememberUsernameRequest;
    this.ssoToken = ssoToken;
    this.pushRegisterRequest = pushRegisterRequest;
    this.deviceInfo = deviceInfo;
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
  public RememberDeviceSettings getRememberUsernameRequest() {
    return rememberUsernameRequest;
  }

  /**
   * @return the pushRegisterRequest
   */
  public SecurityLevel getPushRegisterRequest() {
    return pushRegisterRequest;
  }

  /**
   * @return the deviceInfo
   */
  public String getDeviceInfo() {
    return deviceInfo;
  }
}
