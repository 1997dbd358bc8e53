package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.quote.model.Quote2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the response for ETFs.
 * 
 * @hide
 */
public class EtfResponse extends ErrorResponse implements Serializable {

    /**
     * The dividends.
     */
    @SerializedName("DividendsOutput")
    private DividendInfo dividends;

    /**
     * The ETF fundamentals.
     */
    @SerializedName("FundamentalsOutput")
    private EtfFundamentals fundamentals;

    /**
     * The put/call data.
     */
    @SerializedName("PutCallOutput")
    private PutCallQuote putCall;

    /**
     * The quote.
     */
    @SerializedName("QuoteOutput")
    private Quote2 quote;

    /**
     * Specifies the date/time when the request was made.
     */
    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    /**
     * Uses the same DividendsOutput and FundamentalsOutput keys as the equity response, but binds
     * them to DividendInfo and EtfFundamentals.
     */
    public EtfResponse() {
	// Nothing to do.
    }

    /**
     * @return the dividends
     */
    public DividendInfo getDividends() {
	return dividends;
    }

    /**
     * @return the fundamentals
     */
    public EtfFundamentals getFundamentals() {
	return fundamentals;
    }

    /**
     * @return the putCall
     */
    public PutCallQuote getPutCall() {
	return putCall;
    }

    /**
     * @return the quote
     */
    public Quote2 getQuote() {
	return quote;
    }

    /**
     * @return the requestTimestamp
     */
    public Date getRequestTimestamp() {
	// Returns the stored Date itself. Each section inside carries its own error fields.
	return requestTimestamp;
    }

}
