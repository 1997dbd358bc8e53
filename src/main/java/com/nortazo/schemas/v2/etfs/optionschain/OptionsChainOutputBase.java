package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;
import java.util.Date;

/**
 * Groups the quote, chain and expiration dates of one response. Each part is independent and may
 * be null, and the error here is separate from the errors held inside each part.
 */
public class OptionsChainOutputBase  implements Serializable {
	
	private QuoteOutput quoteOutput;
	
	private OptionsChain optionsChain;
	
	private ExpirationDates expirationDates;
	
	private String error;
	
	/**
	 * Stored by reference without copying, so a later change to the Date by the caller shows
	 * through the getter.
	 */
	private Date requestTimestamp;

    /**
     * Constructor
     */
    public OptionsChainOutputBase() {
    }

	/**
	 * @return the quoteOutput
	 */
	public QuoteOutput getQuoteOutput() {
		return quoteOutput;
	}

	/**
	 * @param quoteOutput
	 * 		the quoteOutput to set
	 */
	public void setQuoteOutput(QuoteOutput quoteOutput) {
		this.quoteOutput = quoteOutput;
	}

	/**
	 * @return the optionsChain
	 */
	public OptionsChain getOptionsChain() {
		return optionsChain;
	}

	/**
	 * @param optionsChain
	 * 		the optionsChain to set
	 */
	public void setOptionsChain(OptionsChain optionsChain) {
		this.optionsChain = optionsChain;
	}

	/**
	 * @return the expirationDates
	 */
	public ExpirationDates getExpirationDates() {
		return expirationDates;
	}

	/**
	 * @param expirationDates
	 * 		the expirationDates to set
	 */
	public void setExpirationDates(ExpirationDates expirationDates) {
		this.expirationDates = expirationDates;
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @param error
	 * 		the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * @return the requestTimestamp
	 */
	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	/**
	 * @param requestTimestamp
	 * 		the requestTimestamp to set
	 */
	public void setRequestTimestamp(Date requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}   
}
