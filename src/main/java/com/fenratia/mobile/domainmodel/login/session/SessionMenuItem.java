/*
 * Menu entry that Gson reads from the Command, CommandArg, Icon and Text keys. The getters return
 * the fields unchanged; pairing a command with its argument, and showing the icon and text, is
 * left to the code that reads the item.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.google.gson.annotations.SerializedName;

/**
 * A navigation menu item of the LogIn reply's containers.
 */
public class SessionMenuItem implements java.io.Serializable {
  @SerializedName("Command")
  private String command;

  @SerializedName("CommandArg")
  private String commandArg;

  @SerializedName("Icon")
  private String icon;

  @SerializedName("Text")
  private String text;

  public SessionMenuItem(final String command, final String commandArg, final String icon, final String text) {
    this.command = command;
    this.commandArg = commandArg;
    this.icon = icon;
    this.text = text;
  }

  public String getCommand() {
    return command;
  }

  public String getCommandArg() {
    return commandArg;
  }

  public String getIcon() {
    return icon;
  }

  public String getText() {
    return text;
  }
}
