/*
 * Holds a result code, a description and a list of edits from JSON; getMessage simply returns the
 * description, and edits is null when its key is absent.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("edits")
    private Edit[] edits;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return getDescription();
    }

    public Edit[] getEdits() {
        return edits;
    }
}
