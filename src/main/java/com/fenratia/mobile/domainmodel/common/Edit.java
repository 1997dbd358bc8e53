/*
 * Holds one Gson-read entry of a Status's edits array: two integer codes and a description, under
 * lowercase JSON keys, with absent integers read as 0.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class Edit {

    @SerializedName("code")
    private int code;
    @SerializedName("typeCode")
    private int typeCode;
    @SerializedName("description")
    private String description;

    public int getCode() {
        return code;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getDescription() {
        return description;
    }
}
