/*
 * Holds the top-level result of an options summary request: expiration dates, the options chain,
 * the option and underlying quotes, an error string and the request timestamp. Each part is its
 * own bean with its own error field, so an error can appear at this level and inside any part. All
 * fields start null and are set independently; no setter checks or copies its argument.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;
import java.util.Date;

public class OptionsSummaryOutputBase implements Serializable {
    private String error;
    private ExpirationDates expirationDates;
    private OptionQuote optionQuote;
    private OptionsChain optionsChain;
    /**
     * The only Date here; stored and returned without copying, so mutating it changes this object.
     */
    private Date requestTimestamp;
    private UnderlyingQuote underlyingQuote;

    public String getError() {
        return this.error;
    }

    public ExpirationDates getExpirationDates() {
        return this.expirationDates;
    }

    public OptionQuote getOptionQuote() {
        return this.optionQuote;
    }

    public OptionsChain getOptionsChain() {
        return this.optionsChain;
    }

    public Date getRequestTimestamp() {
        return this.requestTimestamp;
    }

    public UnderlyingQuote getUnderlyingQuote() {
        return this.underlyingQuote;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpirationDates(ExpirationDates expirationDates) {
        this.expirationDates = expirationDates;
    }

    public void setOptionQuote(OptionQuote optionQuote) {
        this.optionQuote = optionQuote;
    }

    public void setOptionsChain(OptionsChain optionsChain) {
        this.optionsChain = optionsChain;
    }

    public void setRequestTimestamp(Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setUnderlyingQuote(UnderlyingQuote underlyingQuote) {
        this.underlyingQuote = underlyingQuote;
    }
}
