/*
 * Holds the display header for a security in an order summary, read by Gson, with int indicators
 * that count as set only when equal to 1. Visibility checks combine those indicators with the
 * presence of text or with caller-supplied flags compared against NO_FLAG.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityHeader implements Serializable {

	/**
	 * Flag values that callers pass into isNeutral and isPriceChangeVisible; only NO_FLAG is
	 * compared against here.
	 */
	public static final int NO_FLAG = 0;

	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	@SerializedName("headerSymbol")
	private String headerSymbol;

	@SerializedName("desc")
	private String description;

	@SerializedName("symbols")
	private String[] symbols;

	@SerializedName("priceChange")
	private String priceChange;

	@SerializedName("showPriceChangeInd")
	private int showPriceChangeInd;

	@SerializedName("secondSymbol")
	private String secondSymbol;

	@SerializedName("showSecondSymbolInd")
	private int showSecondSymbolInd;

	@SerializedName("secondDesc")
	private String secondDescription;

	@SerializedName("showTextSecurityInd")
	private int showTextSecurityInd;

	@SerializedName("quoteEligibleInd")
	private int quoteEligibleInd;

	public String getHeaderSymbol() {
		return headerSymbol;
	}

	public String getDescription() {
		return description;
	}
	
	public String getDisplayDescription() {
		return description;
	}

	/**
	 * False when the description is null, even with the indicator set, so callers that check this
	 * first get non-null text from getDescription.
	 */
	public boolean isShowTextSecurity() {
		return (showTextSecurityInd == 1) && (description != null);
	}

	public String getSecondDescription() {
		return secondDescription;
	}

	/**
	 * Reads no fields of the header and is true only when both flags are NO_FLAG, so (0, 1) or (2,
	 * 0) give false.
	 */
	public boolean isNeutral(int primaryFlag, int altFlag) {
		return (primaryFlag == SecurityHeader.NO_FLAG) && (altFlag == SecurityHeader.NO_FLAG);
	}

	public boolean isPriceChangeVisible(int itemIssueDateFlag) {

		// Not visible unless the flag is neutral
		boolean isItemIssueFlagNeutral = (itemIssueDateFlag == SecurityHeader.NO_FLAG);

		return (showPriceChangeInd == 1) && isItemIssueFlagNeutral;
	}

	public String getPriceChange() {
		return priceChange;
	}

	public String[] getSymbols() {
		return symbols;
	}

	public boolean isQuoteEligible() {
		return quoteEligibleInd == 1;
	}

	public boolean isShowSecondSymbol() {
		return showSecondSymbolInd == 1;
	}

	public String getSecondSymbol() {
		return secondSymbol;
	}

	/**
	 * Static and stateless: secType 1 and 2 return true, and every other value returns false.
	 */
	public static boolean isDualCode(int secType) {
		switch (secType) {
		case 1:
			/*
			 * FALLTHROUGH
			 */
		case 2:
			return true;
		default:
			return false;
		}
	}
}
