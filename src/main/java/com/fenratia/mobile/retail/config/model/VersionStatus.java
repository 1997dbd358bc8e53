package com.fenratia.mobile.retail.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Version check of the home reply: UpdateRequirement is NONE, OPTIONAL or UPDATE, and Message is
 * the text of the update dialog.
 */
public class VersionStatus {

    @SerializedName("UpdateRequirement")
    private String updateRequirement;
    @SerializedName("Message")
    private String message;

    public String getUpdateRequirement() {
        return updateRequirement;
    }

    public String getMessage() {
        return message;
    }
}
