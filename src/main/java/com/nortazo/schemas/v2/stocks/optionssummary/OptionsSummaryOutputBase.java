/*
 * Forms the root of the options summary result. It ties together the expiration dates, the
 * option's own quote, the put and call chain and the underlying quote, plus a request timestamp
 * and a top-level error. Each nested part has its own error field, so an error here does not stop
 * the nested parts from being set or read.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class OptionsSummaryOutputBase implements Serializable {
    private String error;
    private ExpirationDates expirationDates;
    private OptionQuote optionQuote;
    private OptionsChain optionsChain;
    /**
     * The getter and setter pass this Date reference through without copying it, so mutating it
     * elsewhere changes this result.
     */
    private java.util.Date requestTimestamp;
    private UnderlyingQuote underlyingQuote;

    public String getError() {
        return error;
    }

    public ExpirationDates getExpirationDates() {
        return expirationDates;
    }

    public OptionQuote getOptionQuote() {
        return optionQuote;
    }

    public OptionsChain getOptionsChain() {
        return optionsChain;
    }

    public java.util.Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public UnderlyingQuote getUnderlyingQuote() {
        return underlyingQuote;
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

    public void setRequestTimestamp(java.util.Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setUnderlyingQuote(UnderlyingQuote underlyingQuote) {
        this.underlyingQuote = underlyingQuote;
    }
}
