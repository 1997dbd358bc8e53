/*
 * Serializable value object that Gson reads from JSON with the keys text, style, value and _links,
 * and the _links object is held as an AccountDetailsPair. Each field has a plain getter and setter
 * with no checks.
 */
package com.fenratia.mobile.widget;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StyledText implements Serializable {
    
    private static final long serialVersionUID = -2843810685507586625L;

    @SerializedName("text")
    private String text;
    
    @SerializedName("style")
    private String style;
    
    @SerializedName("value")
    private String value;
    
    @SerializedName("_links")
    private AccountDetailsPair links;


    /**
     * Gson and callers can build an empty instance, in which every field starts null.
     */
    public StyledText() {
        
    }


    /**
     * Sets only the text, and style, value and links stay null.
     */
    public StyledText(String text) {
        this.text = text;
    }


    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }


    public String getStyle() {
        return style;
    }


    public void setStyle(String style) {
        this.style = style;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public AccountDetailsPair getLinks() {
        return links;
    }
    
    public void setLinks(AccountDetailsPair links) {
        this.links = links;
    }
}
