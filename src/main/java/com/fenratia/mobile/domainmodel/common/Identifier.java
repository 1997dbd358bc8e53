/*
 * Wraps one string identifier that Gson reads from, and writes to, the JSON key "Id".
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class Identifier {
    @SerializedName("Id")
    private String identifier;

    public Identifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
