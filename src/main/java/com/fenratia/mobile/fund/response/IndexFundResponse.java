package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.market.model.MarketMoversGroup;
import com.fenratia.mobile.quote.model.MarketBreadth;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the response for index funds.
 * 
 * @hide
 */
public class IndexFundResponse implements Serializable {

    /**
     * The advancers/decliners data.
     */
    @SerializedName("AdvancersDeclinersOutput")
    private MarketBreadth advancersDecliners;

    /**
     * This field is the error text if an error is reported.
     */
    @SerializedName("Error")
    private String error;

    /**
     * The market movers data.
     */
    @SerializedName("MarketMoversOutput")
    private MarketMoversGroup marketMovers;

    /**
     * The quote of the index.
     */
    @SerializedName("QuoteOutput")
    private IndexQuote quote;
    /**
     * Specifies the date/time when the request was made.
     */
    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    /**
     * Unlike the other instrument sections, this class does not extend ErrorResponse, so it holds
     * its own error text. Keys missing from the payload leave the fields null.
     */
    public IndexFundResponse() {
	// Nothing to do.
    }

    /**
     * @return Advancers Decliners Data of the MarketBreadth type.
     */
    public MarketBreadth getAdvancersDecliners() {
	return advancersDecliners;
    }

    /**
     * @return the error
     */
    public String getError() {
	// Response-level error text. The quote also carries its own error and status fields.
	return error;
    }

    /**
     * @return the market movers data
     */
    public MarketMoversGroup getMarketMovers() {
	return marketMovers;
    }

    /**
     * Return the index fund quote object
     * 
     * @return the quote
     */
    public IndexQuote getQuote() {
	return quote;
    }

    /**
     * @return the requestTimestamp
     */
    public Date getRequestTimestamp() {
	// Returns the stored Date itself rather than a copy.
	return requestTimestamp;
    }

}
