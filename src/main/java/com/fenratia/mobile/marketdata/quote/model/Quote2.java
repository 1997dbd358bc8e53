/*
 * Holds the quote for one symbol as Gson reads it: the symbol, its QuoteStatus (decoded from a
 * number when QuoteStatusAdapter is registered) and its SecurityDetails, which the setter lets
 * callers replace after parsing.
 */
package com.fenratia.mobile.marketdata.quote.model;

import com.google.gson.annotations.SerializedName;

public class Quote2 {
    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("QuoteStatus")
    private QuoteStatus quoteStatus;

    @SerializedName("SecurityDetails")
    private SecurityDetails securityDetails;

    public String getSymbol() {
        return symbol;
    }

    public QuoteStatus getQuoteStatus() {
        return quoteStatus;
    }

    public SecurityDetails getSecurityDetails() {
        return securityDetails;
    }

    public void setSecurityDetails(SecurityDetails securityDetails) {
        this.securityDetails = securityDetails;
    }

}
