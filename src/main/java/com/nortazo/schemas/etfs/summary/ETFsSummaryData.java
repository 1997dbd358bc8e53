/*
 * Groups the four parts of a fund summary (quote, fundamentals, put/call data and dividends) into
 * one object. equals and hashCode build on each part's own equals and hashCode, so two summaries
 * match only when every part matches. The guard fields stop nested calls on this same instance
 * from recursing. Accessors store and return the part objects by reference.
 */
package com.nortazo.schemas.etfs.summary;

import java.io.Serializable;

public class ETFsSummaryData implements Serializable {
    private Quote quote;
    private Fundamentals fundamentals;
    private PutCall putCall;
    private Dividends dividends;
    // Guards against endless recursion in equals/hashCode on cyclic object graphs.
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    /**
     * Leaves all four parts null.
     */
    public ETFsSummaryData() {
    }

    public ETFsSummaryData(Quote quote, Fundamentals fundamentals, PutCall putCall, Dividends dividends) {
        this.quote = quote;
        this.fundamentals = fundamentals;
        this.putCall = putCall;
        this.dividends = dividends;
    }

    /**
     * Walks the four parts in order and delegates to each part's equals; a null part matches only
     * a null part in the other summary. Fundamentals, PutCall and Dividends compare every field,
     * so a difference anywhere inside one of them makes the summaries unequal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ETFsSummaryData)) {
            return false;
        }
        ETFsSummaryData other = (ETFsSummaryData) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // If this summary is already mid-comparison, a nested call succeeds only for that same
        // other object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = ((this.quote == null && other.getQuote() == null) ||
                (this.quote != null &&
                        this.quote.equals(other.getQuote()))) &&
                ((this.fundamentals == null && other.getFundamentals() == null) ||
                        (this.fundamentals != null &&
                                this.fundamentals.equals(other.getFundamentals()))) &&
                ((this.putCall == null && other.getPutCall() == null) ||
                        (this.putCall != null &&
                                this.putCall.equals(other.getPutCall()))) &&
                ((this.dividends == null && other.getDividends() == null) ||
                        (this.dividends != null &&
                                this.dividends.equals(other.getDividends())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Returns the held Dividends itself, so edits made to it change this summary's equals and
     * hashCode results.
     */
    public Dividends getDividends() {
        return dividends;
    }

    public Fundamentals getFundamentals() {
        return fundamentals;
    }

    public PutCall getPutCall() {
        return putCall;
    }

    public Quote getQuote() {
        return quote;
    }

    /**
     * Adds each non-null part's hash to a start of 1. An empty summary hashes to 1, and one
     * holding only a PutCall whose two fields are null hashes to 1 + 1 = 2.
     */
    public synchronized int hashCode() {
        // A nested call on this instance while its hash is in progress contributes 0 instead of
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getQuote() != null) {
            _hashCode += getQuote().hashCode();
        }
        if (getFundamentals() != null) {
            _hashCode += getFundamentals().hashCode();
        }
        if (getPutCall() != null) {
            _hashCode += getPutCall().hashCode();
        }
        if (getDividends() != null) {
            _hashCode += getDividends().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setDividends(Dividends dividends) {
        this.dividends = dividends;
    }

    public void setFundamentals(Fundamentals fundamentals) {
        this.fundamentals = fundamentals;
    }

    public void setPutCall(PutCall putCall) {
        this.putCall = putCall;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }
}
