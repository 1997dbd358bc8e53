package com.fenratia.mobile.retail.media.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.channels.DisclaimerItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;

/**
 * One channel menu entry as read from JSON. With no constructor taking values, parsing sets the
 * fields.
 */
public class MediaMenuItem {

    @SerializedName("Command")
    private String command;
    @SerializedName("CommandArg")
    private String commandArg;
    @SerializedName("Disclosures")
    private MediaAction[] disclosures;
    /**
     * Holds the icon name as text, not a resource id.
     */
    @SerializedName("Icon")
    private String icon;
    @SerializedName("Messages")
    private DisclaimerItem[] messages;
    /**
     * Platform is stored as sent. Nothing in this class filters entries by it.
     */
    @SerializedName("Platform")
    private String platform;
    @SerializedName("Text")
    private String text;

    /**
     * Get command.
     *
     * @return - command
     */
    public String getCommand() {
        return command;
    }

    /**
     * Get command arg.
     *
     * @return - command arg
     */
    public String getCommandArg() {
        return commandArg;
    }

    /**
     * Get disclosures.
     *
     * @return - disclosures
     */
    public MediaAction[] getDisclosures() {
        return disclosures;
    }

    /**
     * Get icon id.
     *
     * @return - icon id
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Get messages.
     *
     * @return - messages
     */
    public DisclaimerItem[] getMessages() {
        return messages;
    }

    /**
     * Get platform.
     *
     * @return - platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Get text.
     *
     * @return - text
     */
    public String getText() {
        return text;
    }

}
