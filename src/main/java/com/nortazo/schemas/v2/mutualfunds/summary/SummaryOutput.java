/*
 * Bundles a fund's quote and fundamentals into one serializable result, together with a top-level
 * error text and the request time. Each part is held by reference and set on its own, so either
 * may be null when never filled. The nested parts also carry error fields of their own, separate
 * from this one.
 */
package com.nortazo.schemas.v2.mutualfunds.summary;

public class SummaryOutput implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String error;
    private FundamentalsOutput fundamentalsOutput;
    private QuoteOutput quoteOutput;
    /**
     * The Date is stored and returned by reference. Changing the object passed to
     * setRequestTimestamp, or the one returned by getRequestTimestamp, changes this result's
     * timestamp too.
     */
    private java.util.Date requestTimestamp;

    //-----------------------
    // Methods
    //-----------------------

    public String getError() {
        return this.error;
    } //-- java.lang.String getError() 

    public FundamentalsOutput getFundamentalsOutput() {
        return this.fundamentalsOutput;
    } //-- FundamentalsOutput getFundamentalsOutput() 

    public QuoteOutput getQuoteOutput() {
        return this.quoteOutput;
    } //-- QuoteOutput getQuoteOutput() 

    public java.util.Date getRequestTimestamp() {
        return this.requestTimestamp;
    } //-- java.util.Date getRequestTimestamp() 

    public void setError(String error) {
        this.error = error;
    } //-- void setError(java.lang.String) 

    public void setFundamentalsOutput(FundamentalsOutput fundamentalsOutput) {
        this.fundamentalsOutput = fundamentalsOutput;
    } //-- void setFundamentalsOutput(FundamentalsOutput) 

    public void setQuoteOutput(QuoteOutput quoteOutput) {
        this.quoteOutput = quoteOutput;
    } //-- void setQuoteOutput(QuoteOutput) 

    public void setRequestTimestamp(java.util.Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    } //-- void setRequestTimestamp(java.util.Date) 

}
