/*
 * Holds a consent record read from JSON: whether it was accepted, when consent was given and
 * submitted, the document's URL, name and version, and the channel. Only accepted has a setter;
 * every other field comes from the JSON.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class ConsentRecord implements Serializable {
    @SerializedName( "Accepted" )
    private Boolean accepted;
    @SerializedName( "ConsentTime" )
    private Calendar consentTime;
    @SerializedName( "SubmitTime" )
    private Calendar submitTime;
    @SerializedName( "Url" )
    private String url;
    @SerializedName( "DocumentName" )
    private String documentName;
    @SerializedName( "Version" )
    private String version;
    /**
     * Gson matches the key exactly as spelled here, so the JSON must use ConstentChannel for this
     * field to be filled.
     */
    @SerializedName( "ConstentChannel" )
    private String consentChannel;

    public Boolean getAccepted() {
        return accepted;
    }
    public Calendar getConsentTime() {
        return consentTime;
    }
    public Calendar getSubmitTime() {
        return submitTime;
    }
    public String getUrl() {
        return url;
    }
    public String getDocumentName() {
        return documentName;
    }
    public String getVersion() {
        return version;
    }
    public String getConsentChannel() {
        return consentChannel;
    }

    /**
     * Takes a primitive boolean and boxes it, so after this call getAccepted no longer returns
     * null.
     */
    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
