/*
 * Gson-mapped link pair: the JSON keys rel and href fill relation and href through SerializedName,
 * which overrides ApiClient's upper-camel naming policy.
 */
package com.fenratia.mobile.event.bus;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("rel")
    private String relation;
    @SerializedName("href")
    private String href;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
