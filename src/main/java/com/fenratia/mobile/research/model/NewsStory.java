/*
 * Gson model for one news story. It holds the display timestamp, provider, category, headline,
 * teaser, document id and body as strings, plus a raw timestamp read as a Date. Since it has only
 * getters, its values come from deserialization, and an instance built with the no-argument
 * constructor holds nulls throughout.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NewsStory {
    @SerializedName("TimeStamp")
    private String timeStamp;

    /**
     * How TimeStampRAW becomes a Date depends on the Gson adapters registered by whichever client
     * parses the response.
     */
    @SerializedName("TimeStampRAW")
    private Date timeStampRaw;

    @SerializedName("Provider")
    private String provider;

    @SerializedName("Category")
    private String category;

    @SerializedName("Headline")
    private String headline;

    @SerializedName("Teaser")
    private String teaser;

    @SerializedName("DocumentID")
    private String documentId;

    @SerializedName("Body")
    private String body;

    public NewsStory() {

    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public Date getTimeStampRaw() {
        return timeStampRaw;
    }

    public String getProvider() {
        return provider;
    }

    public String getCategory() {
        return category;
    }

    public String getHeadline() {
        return headline;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getBody() {
        return body;
    }
}
