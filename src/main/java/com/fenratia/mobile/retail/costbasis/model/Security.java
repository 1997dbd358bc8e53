/*
 * Identifies a security by symbol, short name and description, with a Boolean quote-eligible flag.
 * It serves as a position's asset and as the security in a lots response.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Security implements Serializable {
	@SerializedName("Desc")
	private String description;
	/**
	 * Boxed, so an absent QtElg stays null; unboxing it directly would throw.
	 */
	@SerializedName("QtElg")
	private Boolean quoteEligible;
	@SerializedName("ShrtNm")
	private String shortName;
	@SerializedName("Symbol")
	private String symbol;

	public Security(String description, Boolean quoteEligible, String shortName, String symbol) {
		this.description = description;
		this.quoteEligible = quoteEligible;
		this.shortName = shortName;
		this.symbol = symbol;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getQuoteEligible() {
		return quoteEligible;
	}

	public String getShortName() {
		return shortName;
	}

	public String getSymbol() {
		return symbol;
	}
}
