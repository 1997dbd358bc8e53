/*
 * Holds the top-level result of a news-by-category request: an error string, the NewsOutput
 * payload and the request time, each set independently. Every field stays null until its setter
 * runs, and no field is checked against another.
 */
package com.nortazo.schemas.v2.markets.newsbycategory;

import java.io.Serializable;
import java.util.Date;

public class NewsByCategoryOutputRoot implements Serializable {
    private String error;
    private NewsOutput newsOutput;
    /**
     * The setter keeps the caller's Date object itself, so changing that Date later also changes
     * what getRequestTimestamp returns.
     */
    private Date requestTimestamp;

    public String getError() {
        return error;
    }

    public NewsOutput getNewsOutput() {
        return newsOutput;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setError(String inError) {
        this.error = inError;
    }

    public void setNewsOutput(NewsOutput inNewsOutput) {
        this.newsOutput = inNewsOutput;
    }

    public void setRequestTimestamp(Date inRequestTimestamp) {
        this.requestTimestamp = inRequestTimestamp;
    }
}
