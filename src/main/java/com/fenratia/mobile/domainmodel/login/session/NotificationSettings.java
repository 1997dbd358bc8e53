/*
 * Notification block that Gson builds from the LogIn reply: a message array, the Primary and
 * Optional flags, display texts, a count and a code. Each getter returns its field as stored, so
 * getMessages hands out the array itself.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * Notifications of the LogIn reply.
 */
public class NotificationSettings implements java.io.Serializable {
  /**
   * Gson leaves this null when the Messages key is missing, so a reader must check it before
   * looping over it.
   */
  @SerializedName("Messages")
  private NotificationMessage[] messages;

  @SerializedName("Primary")
  private boolean primary;

  @SerializedName("Optional")
  private boolean optional;

  @SerializedName("Title")
  private String title;

  @SerializedName("Subtitle")
  private String subtitle;

  @SerializedName("Description")
  private String description;

  /**
   * A boxed Integer rather than an int, so a missing Count stays null and can be told apart from
   * zero.
   */
  @SerializedName("Count")
  private Integer count;

  @SerializedName("Code")
  private String code;

  public NotificationSettings(final NotificationMessage[] messages, final boolean primary, final boolean optional, final String title, final String subtitle, final String description, final Integer count, final String code) {
    this.messages = messages;
    this.primary = primary;
    this.optional = optional;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.count = count;
    this.code = code;
  }

  public NotificationMessage[] getMessages() {
    return messages;
  }

  public boolean isPrimary() {
    return primary;
  }

  public boolean isOptional() {
    return optional;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getDescription() {
    return description;
  }

  public Integer getCount() {
    return count;
  }

  public String getCode() {
    return code;
  }
}
