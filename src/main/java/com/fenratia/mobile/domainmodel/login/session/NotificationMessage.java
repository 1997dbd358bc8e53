/*
 * Holds one notification: a MessagePriority under the JSON key NType and its text under NContent.
 * Both are set in the constructor and only read afterwards. Because the class implements
 * Serializable, MessagePriority must be serializable as well.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.MessagePriority;

public class NotificationMessage implements java.io.Serializable {
  @SerializedName("NType")
  private MessagePriority notificationType;

  @SerializedName("NContent")
  private String notificationContent;

  public NotificationMessage(final MessagePriority notificationType, final String notificationContent) {
    this.notificationType = notificationType;
    this.notificationContent = notificationContent;
  }

  /**
   * @return the notificationType
   */
  public MessagePriority getNotificationType() {
    return notificationType;
  }

  /**
   * @return the notificationContent
   */
  public String getNotificationContent() {
    return notificationContent;
  }
}
