/*
 * Serializable holder for one link target, which Gson reads from the JSON key href into a field
 * with a plain getter and setter.
 */
package com.fenratia.mobile.widget;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Link implements Serializable {
    
    private static final long serialVersionUID = 5700413320291731312L;

    @SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
    
}
