/*
 * Serializable view model for one media menu entry. It is built from a ChannelMenuItem plus the
 * title of the group it sits in. The constructor copies text, command, argument, disclosures and
 * messages across. It turns the icon name into an Android drawable resource id, so screens can use
 * a number instead of a name. Getters and setters then expose each value. Setters replace the
 * stored references without copying.
 */
package com.fenratia.mobile.retail.media.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.media.channels.ChannelMenuItem;
import com.fenratia.mobile.domainmodel.channels.DisclaimerItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class MediaItem implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized by one build readable by another as long
     * as the fields stay compatible. Writing an instance succeeds only if the MediaAction and
     * DisclaimerItem elements are themselves Serializable.
     */
    private static final long serialVersionUID = -6243187173024904633L;

    @SerializedName("Command")
    private String command;
    @SerializedName("CommandArg")
    private String commandArg;
    @SerializedName("Disclaimers")
    private MediaAction[] disclaimers;
    @SerializedName("GroupTitle")
    private String groupTitle;
    /**
     * -1 marks an item with no icon name. The constructor always overwrites this value.
     */
    @SerializedName("IconResourceId")
    private int iconResourceId = -1;
    @SerializedName("Messages")
    private DisclaimerItem[] messages;
    @SerializedName("Title")
    private String title;

    /**
     * Context is needed only to look up the icon resource. A null menuItem, or a null context with
     * a non-empty icon, throws; MediaSection catches such failures and skips the item.
     */
    public MediaItem(Context context, String groupTitle, ChannelMenuItem menuItem) {
        title = menuItem.getText();
        this.groupTitle = groupTitle;
        disclaimers = menuItem.getDisclosures();

        // An icon "ic_x" resolves through getIdentifier to its drawable id, or to 0 if no drawable
        // has that name. A null or empty icon gives -1, so 0 and -1 mark different cases.
        this.setIconResourceId(StringUtils.isNotEmpty(menuItem.getIcon()) ? context.getResources().getIdentifier(menuItem.getIcon(), "drawable", context.getPackageName()) : -1);

        command = menuItem.getCommand();
        this.commandArg = menuItem.getCommandArg();
        this.messages = menuItem.getMessages();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        // Accepts any int; the constructor's lookup produces -1, 0 or a real resource id.
        this.iconResourceId = iconResourceId;
    }

    /**
     * Always returns null.
     */
    public Drawable getIconDrawable() {
        return null;
    }

    /**
     * Get disclaimers.
     *
     * @return - disclaimers
     */
    public MediaAction[] getDisclaimers() {
        return this.disclaimers;
    }

    /**
     * Set disclaimers.
     *
     * @param dislaimers - disclaimers
     */
    public void setDisclaimers(MediaAction[] dislaimers) {
        this.disclaimers = dislaimers;
    }

    /**
     * Get command.
     *
     * @return - command
     */
    public String getCommand() {
        return this.command;
    }

    /**
     * Set command.
     *
     * @param command - command
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Get command arg.
     *
     * @return - command arg
     */
    public String getCommandArg() {
        return this.commandArg;
    }

    /**
     * Set command arg.
     *
     * @param commandArg - command arg
     */
    public void setCommandArg(String commandArg) {
        this.commandArg = commandArg;
    }

    /**
     * Get messages.
     * @return - messages
     */
    public DisclaimerItem[] getMessages() {
        return this.messages;
    }

    /**
     * Set messages.
     * @param messages - messages
     */
    public void setMessages(DisclaimerItem[] messages) {
        this.messages = messages;
    }

    /**
     * Get group title.
     * @return - group title
     */
    public String getGroupTitle()
    {
        return this.groupTitle;
    }

    /**
     * Set group title.
     * @param groupTitle - group title
     */
    public void setGroupTitle(String groupTitle)
    {
        this.groupTitle = groupTitle;
    }
}
