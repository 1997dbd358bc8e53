package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;

/**
 * Class SummaryOutput
 */
@SuppressWarnings("all")
public class SummaryOutput
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field advancersDeclinersOutput
     */
    private AdvancersDeclinersOutput advancersDeclinersOutput;

    /**
     * Field error
     */
    private java.lang.String error;

    /**
     * Field marketMoversOutput
     */
    private MarketMoversOutput marketMoversOutput;

    /**
     * Field quoteOutput
     */
    private QuoteOutput quoteOutput;

    /**
     * Field requestTimestamp
     */
    private java.util.Date requestTimestamp;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'advancersDeclinersOutput'.
     * 
     * @return the value of field 'AdvancersDeclinersOutput'.
     */
    public AdvancersDeclinersOutput getAdvancersDeclinersOutput()
    {
        // Each part is optional and null until set. A summary may carry an error together with
        // some parts while others stay null.
        return this.advancersDeclinersOutput;
    }

    /**
     * Returns the value of field 'error'.
     * 
     * @return the value of field 'Error'.
     */
    public java.lang.String getError()
    {
        return this.error;
    }

    /**
     * Returns the value of field 'marketMoversOutput'.
     * 
     * @return the value of field 'MarketMoversOutput'.
     */
    public MarketMoversOutput getMarketMoversOutput()
    {
        return this.marketMoversOutput;
    }

    /**
     * Returns the value of field 'quoteOutput'.
     * 
     * @return the value of field 'QuoteOutput'.
     */
    public QuoteOutput getQuoteOutput()
    {
        return this.quoteOutput;
    }

    /**
     * Returns the value of field 'requestTimestamp'.
     * 
     * @return the value of field 'RequestTimestamp'.
     */
    public java.util.Date getRequestTimestamp()
    {
        // Returns the stored Date itself. Changing it through the returned reference changes this
        // summary too.
        return this.requestTimestamp;
    }

    /**
     * Sets the value of field 'advancersDeclinersOutput'.
     * 
     * @param advancersDeclinersOutput the value of field
     * 'advancersDeclinersOutput'.
     */
    public void setAdvancersDeclinersOutput(AdvancersDeclinersOutput advancersDeclinersOutput)
    {
        // Sub-objects are held by reference, so one instance set on two summaries is shared by
        // both.
        this.advancersDeclinersOutput = advancersDeclinersOutput;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(java.lang.String error)
    {
        // Setting error leaves the other parts in place, and nothing here clears them.
        this.error = error;
    }

    /**
     * Sets the value of field 'marketMoversOutput'.
     * 
     * @param marketMoversOutput the value of field
     * 'marketMoversOutput'.
     */
    public void setMarketMoversOutput(MarketMoversOutput marketMoversOutput)
    {
        this.marketMoversOutput = marketMoversOutput;
    }

    /**
     * Sets the value of field 'quoteOutput'.
     * 
     * @param quoteOutput the value of field 'quoteOutput'.
     */
    public void setQuoteOutput(QuoteOutput quoteOutput)
    {
        this.quoteOutput = quoteOutput;
    }

    /**
     * Sets the value of field 'requestTimestamp'.
     * 
     * @param requestTimestamp the value of field 'requestTimestamp'
     */
    public void setRequestTimestamp(java.util.Date requestTimestamp)
    {
        // The Date is kept by reference, not copied. Mutating it after this call also changes what
        // this object reports.
        this.requestTimestamp = requestTimestamp;
    }

}
