/*
 * Groups the pieces of an options request for one fund: expiration dates, an option quote, an
 * options chain and an underlying quote, with an error string and a request timestamp. Each part
 * is held by reference exactly as set, and nothing here checks that the chain, quote and dates
 * refer to the same underlying. Parts that were never set stay null, so callers check each one
 * before use.
 */
package com.nortazo.schemas.v2.symbollookup;

import com.nortazo.schemas.v2.symbollookup.etfsoptions.ExpirationDates;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.OptionQuote;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.OptionsChain;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.UnderlyingQuote;

import java.io.Serializable;

public class ETFsOptions
    implements Serializable
{
    private java.lang.String error;
    private ExpirationDates expirationDates;
    private OptionQuote optionQuote;
    private OptionsChain optionsChain;
    /**
     * The setter keeps the Date object it is passed, so later changes to that object show through
     * this getter.
     */
    private java.util.Date requestTimestamp;
    private UnderlyingQuote underlyingQuote;

    public java.lang.String getError()
    {
        return error;
    }

    public ExpirationDates getExpirationDates()
    {
        return expirationDates;
    }

    public OptionQuote getOptionQuote()
    {
        return optionQuote;
    }

    public OptionsChain getOptionsChain()
    {
        return optionsChain;
    }

    public java.util.Date getRequestTimestamp()
    {
        return requestTimestamp;
    }

    public UnderlyingQuote getUnderlyingQuote()
    {
        return underlyingQuote;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setExpirationDates(ExpirationDates expirationDates)
    {
        this.expirationDates = expirationDates;
    }

    public void setOptionQuote(OptionQuote optionQuote)
    {
        this.optionQuote = optionQuote;
    }

    public void setOptionsChain(OptionsChain optionsChain)
    {
        this.optionsChain = optionsChain;
    }

    public void setRequestTimestamp(java.util.Date requestTimestamp)
    {
        this.requestTimestamp = requestTimestamp;
    }

    public void setUnderlyingQuote(UnderlyingQuote underlyingQuote)
    {
        this.underlyingQuote = underlyingQuote;
    }
}
