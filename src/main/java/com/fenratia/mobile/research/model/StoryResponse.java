/*
 * Gson model for a single story response. It holds the NewsStory itself, the companies mentioned
 * as a ChartCompanies list and the request time as a Date, alongside the fields inherited from
 * ErrorResponse.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class StoryResponse extends ErrorResponse
{
    @SerializedName("Story")
    private NewsStory story;

    @SerializedName("CompaniesMentioned")
    private ChartCompanies companiesMentioned;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;


    public StoryResponse() {

    }

   	public ChartCompanies getCompaniesMentioned() {
    	return companiesMentioned;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public NewsStory getStory() {
        return story;
    }

}
