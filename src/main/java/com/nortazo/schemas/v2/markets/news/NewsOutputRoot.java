package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.Date;

/**
 * Top-level news response: error text, payload and request time. All start null and are set
 * independently.
 */
public class NewsOutputRoot implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String error;
    private MarketsNewsOutput marketsNewsOutput;
    private Date requestTimestamp;

    //~ Methods ........................................................................................................

    /**
     * get error
     *
     * @return the value of error
     */
    public String getError()
    {
        return this.error;
    }

    /**
     * get marketsNewsOutput
     *
     * @return the value of marketsNewsOutput
     */
    public MarketsNewsOutput getMarketsNewsOutput()
    {
        return this.marketsNewsOutput;
    }

    /**
     * get requestTimestamp
     *
     * @return the value of requestTimestamp
     */
    public Date getRequestTimestamp()
    {
        // Returns the stored Date object, so mutating it alters this response.
        return this.requestTimestamp;
    }

    /**
     * set error
     *
     * @param error new value for error
     */
    public void setError(String error)
    {
        this.error = error;
    }

    /**
     * set marketsNewsOutput
     *
     * @param marketsNewsOutput new value for marketsNewsOutput
     */
    public void setMarketsNewsOutput(MarketsNewsOutput marketsNewsOutput)
    {
        this.marketsNewsOutput = marketsNewsOutput;
    }

    /**
     * set requestTimestamp
     *
     * @param requestTimestamp new value for requestTimestamp
     */
    public void setRequestTimestamp(Date requestTimestamp)
    {
        // Stores the caller's Date by reference rather than copying it.
        this.requestTimestamp = requestTimestamp;
    }
}
