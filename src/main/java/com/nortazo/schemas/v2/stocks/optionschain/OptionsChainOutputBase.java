/*
 * Top-level result of an options chain request, gathering a QuoteOutput, the available
 * ExpirationDates and the OptionsChain rows, plus an error text and the request time.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class OptionsChainOutputBase implements Serializable{

	/**
	 * Top-level error; ExpirationDates, OptionsChain and QuoteOutput each carry their own error
	 * field too.
	 */
	private String error;

	private ExpirationDates expirationDates;

	private OptionsChain optionsChain;

	private QuoteOutput quoteOutput;

	private Date requestTimestamp;

	public String getError() {
		return error;
	}

	public ExpirationDates getExpirationDates() {
		return expirationDates;
	}

	public OptionsChain getOptionsChain() {
		return optionsChain;
	}

	public QuoteOutput getQuoteOutput() {
		return quoteOutput;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller's changes reach this object.
	 */
	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setExpirationDates(ExpirationDates vExpirationDates) {
		this.expirationDates = vExpirationDates;
	}

	public void setOptionsChain(OptionsChain vOptionsChain) {
		this.optionsChain = vOptionsChain;
	}

	public void setQuoteOutput(QuoteOutput vQuoteOutput) {
		this.quoteOutput = vQuoteOutput;
	}

	public void setRequestTimestamp(Date vRequestTimestamp) {
		this.requestTimestamp = vRequestTimestamp;
	}
}
