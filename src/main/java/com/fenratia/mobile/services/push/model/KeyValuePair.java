/*
 * Pair of strings serialized under the JSON names Key and Value. PushRequest sends a list of these
 * as the notification extras.
 */
package com.fenratia.mobile.services.push.model;

import com.google.gson.annotations.SerializedName;

public class KeyValuePair {

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
