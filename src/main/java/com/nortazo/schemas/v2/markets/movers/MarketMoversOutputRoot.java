package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;
import java.util.Date;

/**
 * Top-level movers response: error text, payload and request time. Each is independent and null
 * until set.
 */
public class MarketMoversOutputRoot implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String error;
    private MarketMovers marketMovers;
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
     * get marketMovers
     *
     * @return the value of marketMovers
     */
    public MarketMovers getMarketMovers()
    {
        return this.marketMovers;
    }

    /**
     * get requestTimestamp
     *
     * @return the value of requestTimestamp
     */
    public Date getRequestTimestamp()
    {
        // Returns the stored Date itself, so changing it through the returned reference changes
        // this object.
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
     * set marketMovers
     *
     * @param marketMovers new value for marketMovers
     */
    public void setMarketMovers(MarketMovers marketMovers)
    {
        this.marketMovers = marketMovers;
    }

    /**
     * set requestTimestamp
     *
     * @param requestTimestamp new value for requestTimestamp
     */
    public void setRequestTimestamp(Date requestTimestamp)
    {
        // Keeps the caller's Date by reference, not a copy.
        this.requestTimestamp = requestTimestamp;
    }
}
