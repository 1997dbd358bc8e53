/*
 * Request body for the TokenId, Pin, OtpType and DeviceInfo JSON keys; the constructor sets all
 * four strings, and the class offers no getters or setters.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Validates the one-time passcode the user received.
 */
public class OtpRequest implements java.io.Serializable {
  @SerializedName("TokenId")
  private String tokenId;

  @SerializedName("Pin")
  private String pin;

  @SerializedName("OtpType")
  private String otpType;

  @SerializedName("DeviceInfo")
  private String deviceInfo;

  public OtpRequest(final String tokenId, final String pin, final String otpType, final String deviceInfo) {
    this.tokenId = tokenId;
    this.pin = pin;
    this.otpType = otpType;
    this.deviceInfo = deviceInfo;
  }
}
