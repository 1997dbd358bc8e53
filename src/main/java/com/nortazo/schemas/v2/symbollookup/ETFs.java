package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;
import java.util.Date;

/**
 * "ETFs" element of a symbol lookup: the ETF quote, options, fundamentals and dividends outputs.
 */
@SuppressWarnings("serial")
public class ETFs implements Serializable
{

    private String error;
    private com.nortazo.schemas.v2.symbollookup.etfs.QuoteOutput quoteOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.PutCallOutput putCallOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.FundamentalsOutput fundamentalsOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.DividendsOutput dividendsOutput;
    private Date requestTimestamp;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public com.nortazo.schemas.v2.symbollookup.etfs.QuoteOutput getQuoteOutput() {
        return quoteOutput;
    }

    public void setQuoteOutput(com.nortazo.schemas.v2.symbollookup.etfs.QuoteOutput quoteOutput) {
        this.quoteOutput = quoteOutput;
    }

    public com.nortazo.schemas.v2.symbollookup.etfs.PutCallOutput getPutCallOutput() {
        return putCallOutput;
    }

    public void setPutCallOutput(com.nortazo.schemas.v2.symbollookup.etfs.PutCallOutput putCallOutput) {
        this.putCallOutput = putCallOutput;
    }

    public com.nortazo.schemas.v2.symbollookup.etfs.FundamentalsOutput getFundamentalsOutput() {
        return fundamentalsOutput;
    }

    public void setFundamentalsOutput(com.nortazo.schemas.v2.symbollookup.etfs.FundamentalsOutput fundamentalsOutput) {
        this.fundamentalsOutput = fundamentalsOutput;
    }

    public com.nortazo.schemas.v2.symbollookup.etfs.DividendsOutput getDividendsOutput() {
        return dividendsOutput;
    }

    public void setDividendsOutput(com.nortazo.schemas.v2.symbollookup.etfs.DividendsOutput dividendsOutput) {
        this.dividendsOutput = dividendsOutput;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setRequestTimestamp(Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }
}
