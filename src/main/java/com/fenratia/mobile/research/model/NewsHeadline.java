/*
 * Gson model for a single headline. It carries the error fields inherited from ErrorResponse plus
 * headline text, timestamp, teaser and a details Link, and the timestamp is the only field with a
 * setter.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.event.bus.Link;

public class NewsHeadline extends ErrorResponse {
    @SerializedName("Headline")
    private String headline;

    @SerializedName("Timestamp")
    private String timestamp;

    @SerializedName("Teaser")
    private String teaser;

    @SerializedName("Details")
    private Link details;

    public NewsHeadline() {

    }

    public String getHeadline() {
        return headline;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTeaser() {
        return teaser;
    }

    public Link getDetails() {
        return details;
    }

    /**
     * A headline counts as complete when headline, timestamp and teaser are all non-null. Details
     * is not checked, and empty strings count as present.
     */
    public boolean isComplete() {
    	return ( headline != null && timestamp != null && teaser != null);
    }
}
