package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.Quote2;

import java.io.Serializable;

/**
 * This class represents the response for stocks, adding the equity rating to
 * the equity details.
 * 
 * @hide
 */
public class EquityResponse extends EquityDetails implements Serializable {
	/**
	 * The equity rating details for the symbol if available.
	 */
	@SerializedName("SchwabEquityRatingOutput")
	private EquityRating equityRating;

	/**
	 * Inherits every equity section. Only the rating is read from its own key, and it is null when
	 * that key is absent.
	 */
	public EquityResponse() {
		// Nothing to do.
	}

	/**
	 * @return the equityRating
	 */
	public EquityRating getEquityRating() {
		return equityRating;
	}

	/**
	 * The quote part, whose description is the company name.
	 */
	public Quote2 getDetails() {
		return getQuote();
	}

	public Quote2 getEquityDetails() {
		return getQuote();
	}

}
