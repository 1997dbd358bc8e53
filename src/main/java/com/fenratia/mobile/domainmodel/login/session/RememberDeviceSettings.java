package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * "Enabled"/"Disabled" to remember the user on this device, with the device name.
 */
public class RememberDeviceSettings implements java.io.Serializable {
  @SerializedName("Status")
  private String status;

  @SerializedName("DeviceName")
  private String deviceName;

  public RememberDeviceSettings(final String status, final String deviceName) {
    this.status = status;
    this.deviceName = deviceName;
  }
}
