/*
 * Serializable envelope gathering the dividends, fundamentals, put/call and quote sections with an
 * error string and a request timestamp. Setters store the references passed in, so section objects
 * and the Date are shared with the caller rather than copied, and a section never set reads as
 * null.
 */
package com.nortazo.schemas.v2.etfs.summary;

import java.io.Serializable;
import java.util.Date;

public class SummaryOutput implements Serializable {

	/**
	 * Each section also carries its own error string, separate from the one at this level; neither
	 * is copied into the other.
	 */
	private DividendsOutput dividendsOutput;
	private String error;
	private FundamentalsOutput fundamentalsOutput;
	private PutCallOutput putCallOutput;
	private QuoteOutput quoteOutput;
	private Date requestTimestamp;

	public DividendsOutput getDividendsOutput() {
		return dividendsOutput;
	}

	public String getError() {
		return error;
	}

	public FundamentalsOutput getFundamentalsOutput() {
		return fundamentalsOutput;
	}

	public PutCallOutput getPutCallOutput() {
		return putCallOutput;
	}

	public QuoteOutput getQuoteOutput() {
		return quoteOutput;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public void setDividendsOutput(DividendsOutput dividendsOutput) {
		this.dividendsOutput = dividendsOutput;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setFundamentalsOutput(FundamentalsOutput fundamentalsOutput) {
		this.fundamentalsOutput = fundamentalsOutput;
	}

	public void setPutCallOutput(PutCallOutput putCallOutput) {
		this.putCallOutput = putCallOutput;
	}

	public void setQuoteOutput(QuoteOutput quoteOutput) {
		this.quoteOutput = quoteOutput;
	}

	public void setRequestTimestamp(Date requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}
}
