package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.quote.model.Quote2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents an options response, used for both stock options and
 * ETF options.
 * 
 * @hide
 */
public class OptionsChainResponse extends ErrorResponse implements Serializable {

	/**
	 * The expiration dates available for the given symbol
	 */
	@SerializedName("ExpirationDates")
	private ExpirationDates expirationDates;

	/**
	 * The option quote.
	 */
	@SerializedName("OptionQuote")
	private StockQuote2 optionQuote;

	/**
	 * Specifies the date/time when the request was made.
	 */
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;

	/**
	 * The options chain.
	 */
	@SerializedName("OptionsChain")
	private PairList optionsChain;

	/**
	 * The quote of the underlying symbol.
	 */
	@SerializedName("UnderlyingQuote")
	private Quote2 underlyingQuote;

	/**
	 * Used for both the stock and ETF option sections. Every field stays null when its key is
	 * missing from the payload.
	 */
	public OptionsChainResponse() {
		// Nothing to do.
	}

	/**
	 * @return the expirationDates
	 */
	public ExpirationDates getExpirationDates() {
		return expirationDates;
	}

	/**
	 * @return the optionsChain
	 */
	public PairList getOptionsChain() {
		return optionsChain;
	}

	/**
	 * @return the optionQuote
	 */
	public StockQuote2 getOptionQuote() {
		return optionQuote;
	}

	/**
	 * @return the requestTimestamp
	 */
	public Date getRequestTimestamp() {
		// Returns the stored Date itself, so a caller that changes it changes this response too.
		return requestTimestamp;
	}

	/**
	 * @return the underlyingQuote
	 */
	public Quote2 getUnderlyingQuote() {
		return underlyingQuote;
	}

	/**
	 * @return the number of pairs in the options chain, or 0 if there is none
	 */
	public int getOptionCount() {
	    // The chain and its pair array are checked separately because either can be absent. A
	    // chain holding 3 pairs gives 3, and a missing chain gives 0.
	    return (optionsChain != null && optionsChain.getPairs() != null) ? optionsChain.getPairs().length : 0;
	}
}
