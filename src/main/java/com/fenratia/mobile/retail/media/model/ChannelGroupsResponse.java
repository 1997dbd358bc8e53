/*
 * Wraps the "ChannelGroups" JSON array. With no constructor or setter, the field is set by Gson
 * and stays null when the key is absent.
 */
package com.fenratia.mobile.retail.media.model;

import com.google.gson.annotations.SerializedName;

public class ChannelGroupsResponse {

    @SerializedName("ChannelGroups")
    private MediaChannelGroup[] channelGroups;

    public MediaChannelGroup[] getChannelGroups() {
        return channelGroups;
    }
}
