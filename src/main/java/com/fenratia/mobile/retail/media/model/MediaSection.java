/*
 * Groups MediaItems under a title, together with a header-visibility flag and the group's
 * disclosures. The title-only constructor starts with an empty list, no disclosures and a hidden
 * header. The ChannelGroup constructor copies the group's text, flag and disclosures, then
 * converts each menu item into a MediaItem. Any item whose construction throws is left out.
 */
package com.fenratia.mobile.retail.media.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.channels.ChannelGroup;
import com.fenratia.mobile.domainmodel.media.channels.ChannelMenuItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;
import com.fenratia.mobile.event.bus.SessionFlags;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

public class MediaSection {

    @SerializedName("IsHeaderVisible")
    private boolean headerVisible;
    @SerializedName("Disclosures")
    private MediaAction[] disclosures;
    @SerializedName("MediaItems")
    private List<MediaItem> mediaItems;
    @SerializedName("Title")
    private String title;

    /**
     * headerVisible stays false and disclosures stays null until they are set.
     */
    public MediaSection(String title) {
        mediaItems = new ArrayList<MediaItem>();
        this.title = title;
    }

    public MediaSection(Context context, ChannelGroup channelGroup) {
        mediaItems = new ArrayList<MediaItem>();
        // The title must be set before the loop, because each MediaItem receives this field as its
        // group title; moving this line later would give every item a null group title.
        setTitle(channelGroup.getText());
        // ShowGroupName shows the header for a word such as "true" or "yes"; anything else, null
        // included, hides it.
        setHeaderVisible(BooleanUtils.toBoolean(channelGroup.getShowGroupName()));
        setDisclosures(channelGroup.getDisclosures());
        // A null menu-item array leaves the section with an empty list.
        if (channelGroup.getMenuItems() != null) {
            for (ChannelMenuItem menuItem : channelGroup.getMenuItems()) {
                // A failing item is dropped and the loop goes on, so one bad entry does not lose
                // the rest of the group.
                try {
                    this.addMediaItem(new MediaItem(context, title, menuItem));
                } catch (Exception e) {
                    if (!SessionFlags.getInstance().isDebugOn()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Appends to the current list; duplicates are kept and order follows the calls.
     */
    public void addMediaItem(MediaItem mediaItem) {
        mediaItems.add(mediaItem);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live list, so a caller's changes affect this section.
     */
    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * Replaces the list outright; passing null makes later addMediaItem calls throw
     * NullPointerException.
     */
    public void setMediaItems(List<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public boolean getHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public MediaAction[] getDisclosures() {
        return disclosures;
    }

    public void setDisclosures(MediaAction[] disclosures) {
        this.disclosures = disclosures;
    }
}
