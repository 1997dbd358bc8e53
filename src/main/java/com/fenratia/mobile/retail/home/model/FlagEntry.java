/*
 * Holds one flag of a server reply, mapped by Gson from the capitalized "Key" and "Value" names;
 * both are set once in the constructor and only read afterward.
 */
package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * One server feature flag: a key and its value.
 */
public class FlagEntry {

    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public FlagEntry(String key, String value) {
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
