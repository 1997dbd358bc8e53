/*
 * Describes one news story: its category, document id, headline, provider and teaser, plus its
 * time both as text and as a Date. Every field is a plain, unvalidated property that is null until
 * set.
 */
package com.nortazo.schemas.v2.markets.newsbycategory;

import java.io.Serializable;
import java.util.Date;

public class StoryOutput implements Serializable {
    private String category;
    private String documentID;
    private String headline;
    private String provider;
    private String teaser;
    /**
     * Holds the time as text, separate from timeStampRAW; nothing here keeps the two values in
     * step, so setting one leaves the other unchanged.
     */
    private String timeStamp;
    /**
     * The Date is stored by reference, so the caller's later changes to it are visible through
     * getTimeStampRAW.
     */
    private Date timeStampRAW;

    public String getCategory() {
        return category;
    }

    public String getDocumentID() {
        return documentID;
    }

    public String getHeadline() {
        return headline;
    }

    public String getProvider() {
        return provider;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public Date getTimeStampRAW() {
        return timeStampRAW;
    }

    public void setCategory(String inCategory) {
        this.category = inCategory;
    }

    public void setDocumentID(String inDocumentID) {
        this.documentID = inDocumentID;
    }

    public void setHeadline(String inHeadline) {
        this.headline = inHeadline;
    }

    public void setProvider(String inProvider) {
        this.provider = inProvider;
    }

    public void setTeaser(String inTeaser) {
        this.teaser = inTeaser;
    }

    public void setTimeStamp(String inTimeStamp) {
        this.timeStamp = inTimeStamp;
    }

    public void setTimeStampRAW(Date inTimeStampRAW) {
        this.timeStampRAW = inTimeStampRAW;
    }
}
