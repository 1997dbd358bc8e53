package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.quote.model.Quote2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the details of an equity response.
 * 
 * @hide
 */
public class EquityDetails extends ErrorResponse implements Serializable {

    /**
     * The company overview.
     */
    @SerializedName("CompanyOverviewOutput")
    private CompanyOverview companyOverview;

    /**
     * The dividends.
     */
    @SerializedName("DividendsOutput")
    private Dividends2 dividends;
    /**
     * The fundamentals.
     */
    @SerializedName("FundamentalsOutput")
    private Fundamentals fundamentals;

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
     * This is also the base of EquityResponse, so fields added here are read for stock responses
     * as well. Each section is null when its key is missing.
     */
    public EquityDetails() {
    }

    /**
     * @return the company overview
     */
    public CompanyOverview getCompanyOverview() {
	// Each section carries its own error and status fields, separate from the error data of this
	// response.
	return companyOverview;
    }

    /**
     * @return the dividends
     */
    public Dividends2 getDividends() {
	return dividends;
    }

    /**
     * @return the fundamentals
     */
    public Fundamentals getFundamentals() {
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
	// Returns the stored Date itself rather than a copy.
	return requestTimestamp;
    }
}
