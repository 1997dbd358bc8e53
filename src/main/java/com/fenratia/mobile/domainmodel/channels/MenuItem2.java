/*
 * Holds one menu entry within a ChannelGroup: a command with its argument, disclosures, an icon,
 * disclaimer messages, a platform and display text. It implements the ChannelMenuItem interface
 * from the media channels package, so it can be passed to code written against that interface. All
 * values come from JSON keys or the constructor and are only read afterwards.
 */
package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;

public class MenuItem2 implements com.fenratia.mobile.domainmodel.media.channels.ChannelMenuItem {

  // ---------------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------------
  @SerializedName ("Command")
  private String command;

  @SerializedName ("CommandArg")
  private String commandArg;

  @SerializedName ("Disclosures")
  private MediaAction[] disclosures;

  @SerializedName ("Icon")
  private String icon;

  @SerializedName ("Messages")
  private DisclaimerItem[] messages;

  /**
   * The platform is free text as well, and this class does no filtering by it.
   */
  @SerializedName ("Platform")
  private String platform;

  @SerializedName ("Text")
  private String text;

  public MenuItem2(final String command,
                   final String commandArg,
                   final MediaAction[] disclosures,
                   final String icon,
                   final DisclaimerItem[] messages,
                   final String platform,
                   final String text) {
    super();
    this.command = command;
    this.commandArg = commandArg;
    this.disclosures = disclosures;
    this.icon = icon;
    this.messages = messages;
    this.platform = platform;
    this.text = text;
  }

  // ---------------------------------------------------------------------------
  // Properties
  // ---------------------------------------------------------------------------
  /** @return the command */
  public String getCommand() {
    return command;
  }

  /** @return the commandArg */
  public String getCommandArg() {
    return commandArg;
  }

  /** @return the disclosures */
  public MediaAction[] getDisclosures() {
    return disclosures;
  }

  /** @return the icon */
  public String getIcon() {
    return icon;
  }

  /** @return the messages */
  public DisclaimerItem[] getMessages() {
    return messages;
  }

  /** @return the platform */
  public String getPlatform() {
    return platform;
  }

  /** @return the text */
  public String getText() {
    return text;
  }

}
