package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Counts of the messages waiting for the user after login.
 */
public class Notifications {

    @SerializedName("UnreadCount")
    private int unreadCount;

    @SerializedName("UrgentCount")
    private int urgentCount;
}
