/*
 * Groups an index-fund request's parts, namely advancers and decliners counts, market movers and a
 * quote, with an error string and a request timestamp, each held by reference as set. The quote
 * type comes from the indexfunds subpackage, not the stocks summary QuoteOutput, so the two quote
 * classes are not interchangeable.
 */
package com.nortazo.schemas.v2.symbollookup;

import com.nortazo.schemas.v2.symbollookup.indexfunds.QuoteOutput;

import java.io.Serializable;

public class IndexFunds
    implements Serializable
{
    private AdvancersDeclinersOutput advancersDeclinersOutput;
    private java.lang.String error;
    private MarketMoversOutput marketMoversOutput;
    private QuoteOutput quoteOutput;
    /**
     * Kept as the caller's own Date object, since the setter does not copy it.
     */
    private java.util.Date requestTimestamp;

    public AdvancersDeclinersOutput getAdvancersDeclinersOutput()
    {
        return advancersDeclinersOutput;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public MarketMoversOutput getMarketMoversOutput()
    {
        return marketMoversOutput;
    }

    public QuoteOutput getQuoteOutput()
    {
        return quoteOutput;
    }

    public java.util.Date getRequestTimestamp()
    {
        return requestTimestamp;
    }

    public void setAdvancersDeclinersOutput(AdvancersDeclinersOutput advancersDeclinersOutput)
    {
        this.advancersDeclinersOutput = advancersDeclinersOutput;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setMarketMoversOutput(MarketMoversOutput marketMoversOutput)
    {
        this.marketMoversOutput = marketMoversOutput;
    }

    public void setQuoteOutput(QuoteOutput quoteOutput)
    {
        this.quoteOutput = quoteOutput;
    }

    public void setRequestTimestamp(java.util.Date requestTimestamp)
    {
        this.requestTimestamp = requestTimestamp;
    }
}
