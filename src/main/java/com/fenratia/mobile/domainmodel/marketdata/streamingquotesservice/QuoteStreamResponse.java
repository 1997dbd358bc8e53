package com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Calendar;

/**
 * Paged quote stream payload with short keys "Ts", "Qs", "Pi" and "Edits". There is no constructor
 * here; fields are filled by deserialization.
 */
public class QuoteStreamResponse extends ErrorResponse {
    @SerializedName("Ts")
    private Calendar timestamp;
    @SerializedName("Qs")
    private Quote[] quotes;
    @SerializedName("Pi")
    private Integer pageIndex;
    @SerializedName("Edits")
    private QuoteEdit[] edits;

    /**
     * Gets the timestamp reported for all quotes in this list.
     * 
     * @return A timestamp indicating the moment in time when the data for
     *         all quotes in this list were retrieved.
     */
    public Calendar getTimestamp() {
        return this.timestamp;
    }

    /**
     * Gets the quotes for the symbol list requested in the original request.
     * 
     * @return The quotes for the symbol list requested in the original request;
     *         null if none of the symbols were found.
     */
    public Quote[] getQuotes() {
        return this.quotes;
    }

    /**
     * Gets the index of the page, if any, returned by this response.
     * 
     * @return The index of the page, if any, returned by this response;
     *         null if the response was not partitioned into pages.
     */
    public Integer getPageIndex() {
        return this.pageIndex;
    }

    /**
     * Gets a list of reduction filters that were applied to the response data.
     * 
     * @return A list of reduction filters that were applied to the response data;
     *         null if no reduction filters were applied.
     */
    public QuoteEdit[] getEdits() {
        return this.edits;
    }
}
