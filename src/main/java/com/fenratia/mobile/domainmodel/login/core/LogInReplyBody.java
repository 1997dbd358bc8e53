/*
 * Carries the body of a login reply as Gson maps it from JSON: two feature lists, notification
 * settings, account groups, a remembered-username reply, a device id, a session timeout and a
 * credentials-update object. The one constructor fills every field, and the getters return them
 * unchanged. Nothing here checks or derives a value.
 */
package com.fenratia.mobile.domainmodel.login.core;

import com.fenratia.mobile.domainmodel.login.session.RememberUsernameReply;
import com.google.gson.annotations.SerializedName;

public class LogInReplyBody {
  /**
   * Feature names arrive as plain strings, and nothing in this class checks them against a known
   * set.
   */
  @SerializedName("DisabledFeatures")
  private String[] disabledFeatures;

  @SerializedName("HiddenFeatures")
  private String[] hiddenFeatures;

  @SerializedName("Notifications")
  private NotificationSettings notifications;

  /**
   * Each element is an AccountsReply, so each group carries its own Type, Code, Message and
   * Accounts.
   */
  @SerializedName("AccountGroups")
  private AccountsReply[] accountGroups;

  @SerializedName("RememberUsernameReply")
  private RememberUsernameReply rememberUsernameReply;

  @SerializedName("DeviceId")
  private String deviceId;

  /**
   * Primitive int, so a reply without SessionTimeout leaves it at 0 rather than null, and callers
   * cannot tell an absent value from a real zero.
   */
  @SerializedName("SessionTimeout")
  private int sessionTimeout;

  @SerializedName("MustUpdateCredentials")
  private MustUpdateCredentials mustUpdateCredentials;

  public LogInReplyBody(final String[] disabledFeatures, final String[] hiddenFeatures, final NotificationSettings notifications,
                        final AccountsReply[] accountGroups, final RememberUsernameReply rememberUsernameReply,
                        final String deviceId, final int sessionTimeout, final MustUpdateCredentials mustUpdateCredentials) {
    this.disabledFeatures = disabledFeatures;
    this.hiddenFeatures = hiddenFeatures;
    this.notifications = notifications;
    this.accountGroups = accountGroups;
    this.rememberUsernameReply = rememberUsernameReply;
    this.deviceId = deviceId;
    this.sessionTimeout = sessionTimeout;
    this.mustUpdateCredentials = mustUpdateCredentials;
  }

  /**
   * @return the disabledFeatures
   */
  public String[] getDisabledFeatures() {
    return disabledFeatures;
  }

  /**
   * @return the hiddenFeatures
   */
  public String[] getHiddenFeatures() {
    return hiddenFeatures;
  }

  /**
   * @return the notifications
   */
  public NotificationSettings getNotifications() {
    return notifications;
  }

  /**
   * @return the accountGroups
   */
  public AccountsReply[] getAccountGroups() {
    // Returns the stored array, not a copy; it is null when the reply had no AccountGroups key.
    return accountGroups;
  }

  /**
   * @return the rememberUsernameReply
   */
  public RememberUsernameReply getRememberUsernameReply() {
    return rememberUsernameReply;
  }

  /**
   * @return the deviceId
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * @return the sessionTimeout
   */
  public int getSessionTimeout() {
    return sessionTimeout;
  }

  /**
   * @return the mustUpdateCredentials
   */
  public MustUpdateCredentials getMustUpdateCredentials() {
    return mustUpdateCredentials;
  }
}
