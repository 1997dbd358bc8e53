package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;

/**
 * Class IndicesOutputRoot
 */
@SuppressWarnings("all")
public class IndicesOutputRoot
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field error
     */
    private java.lang.String error;

    /**
     * Field quotesAmericas
     */
    private QuotesAmericas quotesAmericas;

    /**
     * Field quotesAsia
     */
    private QuotesAsia quotesAsia;

    /**
     * Field quotesEurope
     */
    private QuotesEurope quotesEurope;

    /**
     * Field requestTimestamp
     */
    private java.util.Date requestTimestamp;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'error'.
     * 
     * @return the value of field 'Error'.
     */
    public java.lang.String getError()
    {
        // The three regional lists are separate types, though each holds items wrapping
        // MarketIndicesQuoteOutput. Any of them may be null.
        return this.error;
    }

    /**
     * Returns the value of field 'quotesAmericas'.
     * 
     * @return the value of field 'QuotesAmericas'.
     */
    public QuotesAmericas getQuotesAmericas()
    {
        // Returns the stored list object itself, so edits through it change this root.
        return this.quotesAmericas;
    }

    /**
     * Returns the value of field 'quotesAsia'.
     * 
     * @return the value of field 'QuotesAsia'.
     */
    public QuotesAsia getQuotesAsia()
    {
        return this.quotesAsia;
    }

    /**
     * Returns the value of field 'quotesEurope'.
     * 
     * @return the value of field 'QuotesEurope'.
     */
    public QuotesEurope getQuotesEurope()
    {
        return this.quotesEurope;
    }

    /**
     * Returns the value of field 'requestTimestamp'.
     * 
     * @return the value of field 'RequestTimestamp'.
     */
    public java.util.Date getRequestTimestamp()
    {
        // requestTimestamp is a mutable Date, shared by reference with whoever set it and whoever
        // reads it.
        return this.requestTimestamp;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(java.lang.String error)
    {
        // error and the regional lists are independent. Setting one does not clear the others.
        this.error = error;
    }

    /**
     * Sets the value of field 'quotesAmericas'.
     * 
     * @param quotesAmericas the value of field 'quotesAmericas'.
     */
    public void setQuotesAmericas(QuotesAmericas quotesAmericas)
    {
        // Setting null removes the region entirely. That differs from an empty list, whose count
        // is zero.
        this.quotesAmericas = quotesAmericas;
    }

    /**
     * Sets the value of field 'quotesAsia'.
     * 
     * @param quotesAsia the value of field 'quotesAsia'.
     */
    public void setQuotesAsia(QuotesAsia quotesAsia)
    {
        this.quotesAsia = quotesAsia;
    }

    /**
     * Sets the value of field 'quotesEurope'.
     * 
     * @param quotesEurope the value of field 'quotesEurope'.
     */
    public void setQuotesEurope(QuotesEurope quotesEurope)
    {
        this.quotesEurope = quotesEurope;
    }

    /**
     * Sets the value of field 'requestTimestamp'.
     * 
     * @param requestTimestamp the value of field 'requestTimestamp'
     */
    public void setRequestTimestamp(java.util.Date requestTimestamp)
    {
        this.requestTimestamp = requestTimestamp;
    }

}
