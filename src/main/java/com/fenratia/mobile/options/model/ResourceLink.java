/*
 * Holds a link object from the JSON, with href, rel and note strings. Only the note is read here,
 * by OptionsService, which sends it as an e query value when fetching chains. It is Serializable
 * so expirations holding it can be deep-copied with their root.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceLink implements Serializable {

    @SerializedName("Href") private String href;
    @SerializedName("Rel") private String rel;
    @SerializedName("Note") private String note;

    public ResourceLink() {}

    public ResourceLink(String href, String rel, String note) {
        this.href = href;
        this.rel = rel;
        this.note = note;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
