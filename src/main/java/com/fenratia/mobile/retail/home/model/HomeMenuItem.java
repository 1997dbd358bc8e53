/*
 * Holds one home menu entry parsed from JSON: a command with its argument, display text, an icon
 * name, message strings and disclosure settings. Each value is set once, by Gson or by the
 * constructor. The getters return the stored references, arrays included, without copying them.
 */
package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeMenuItem {

    @SerializedName("Command")
    private String command;
    @SerializedName("CommandArg")
    private String commandArg;
    @SerializedName("Disclosures")
    private DisclosureSetting[] disclosures;
    @SerializedName("Icon")
    private String icon;
    @SerializedName("Messages")
    private String[] messages;
    @SerializedName("Text")
    private String text;

    /**
     * Stores each argument as given, so nulls and empty arrays pass through unchanged.
     */
    public HomeMenuItem(String command, String commandArg, DisclosureSetting[] disclosures, String icon, String[] messages, String text) {

        this.command = command;
        this.commandArg = commandArg;
        this.disclosures = disclosures;
        this.icon = icon;
        this.messages = messages;
        this.text = text;

    }

    public String getCommand() {
        return command;
    }

    public String getCommandArg() {
        return commandArg;
    }

    public DisclosureSetting[] getDisclosures() {
        return disclosures;
    }

    public String getIcon() {
        return icon;
    }

    public String[] getMessages() {
        return messages;
    }

    public String getText() {
        return text;
    }

}
