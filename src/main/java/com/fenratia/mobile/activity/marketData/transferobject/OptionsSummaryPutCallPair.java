/*
 * Combines the call and put quotes for one strike into a single row, and can be built from any of
 * four generated paired-output types. All four constructors do the same work. Each converts both
 * sides to OptionsSummaryPutOrCall, then takes the strike price from the call side only. It keeps
 * the strike's text for display and a BigDecimal parsed by TextFormatter for numeric use. The
 * expiration date is not stored here; it is read from the current call each time it is requested.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.fenratia.mobile.common.TextFormatter;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.PutCallSummaryPairedOutput;

import java.math.BigDecimal;
import java.util.Date;

public class OptionsSummaryPutCallPair {
	
	private OptionsSummaryPutOrCall call;
	private OptionsSummaryPutOrCall put;
	/**
	 * Numeric twin of strikePriceForDisplay, fixed at construction from the call's text and never
	 * recomputed by the other setters.
	 */
	private BigDecimal strikePrice;
	private String strikePriceForDisplay; 
	
	public OptionsSummaryPutCallPair(PutCallSummaryPairedOutput optionsData) {
		call = new OptionsSummaryPutOrCall(optionsData.getCall());
		put = new OptionsSummaryPutOrCall(optionsData.getPut());
		// Only the call's strike is read; the put's strike price is ignored, so if the two sides
		// ever differ the call's value is the one shown and compared.
		strikePriceForDisplay = call.getStrikePrice();
		strikePrice = TextFormatter.stringValueToBigDecimal(strikePriceForDisplay);
		// When parsing yields null the numeric strike falls back to zero. After construction
		// getStrikePrice is therefore non-null unless setStrikePrice later stores null.
		if (strikePrice == null) {
			strikePrice = new BigDecimal(0);
		}
	}

	/**
	 * Same steps as the first constructor, for the symbol-lookup ETF-options schema. The four
	 * constructors repeat one another, so a change to the strike logic must be made in each.
	 */
	public OptionsSummaryPutCallPair(
			com.nortazo.schemas.v2.symbollookup.etfsoptions.PutCallSummaryPairedOutput optionsData) {
		call = new OptionsSummaryPutOrCall(optionsData.getCall());
		put = new OptionsSummaryPutOrCall(optionsData.getPut());
		strikePriceForDisplay = call.getStrikePrice();
		strikePrice = TextFormatter.stringValueToBigDecimal(strikePriceForDisplay);
		if (strikePrice == null) {
			strikePrice = new BigDecimal(0);
		}
	}
	
	/**
	 * ETF options-summary variant of the same construction.
	 */
	public OptionsSummaryPutCallPair(com.nortazo.schemas.v2.etfs.optionssummary.
			PutCallSummaryPairedOutput etfsData) {
		call = new OptionsSummaryPutOrCall(etfsData.getCall());
		put = new OptionsSummaryPutOrCall(etfsData.getPut());
		strikePriceForDisplay = call.getStrikePrice();
		strikePrice = TextFormatter.stringValueToBigDecimal(strikePriceForDisplay);
		if (strikePrice == null) {
			strikePrice = new BigDecimal(0);
		}
	}
	
	/**
	 * Stocks options-summary variant of the same construction.
	 */
	public OptionsSummaryPutCallPair(com.nortazo.schemas.v2.stocks.optionssummary.
			PutCallSummaryPairedOutput stocksData) {
		call = new OptionsSummaryPutOrCall(stocksData.getCall());
		put = new OptionsSummaryPutOrCall(stocksData.getPut());
		strikePriceForDisplay = call.getStrikePrice();
		strikePrice = TextFormatter.stringValueToBigDecimal(strikePriceForDisplay);
		if (strikePrice == null) {
			strikePrice = new BigDecimal(0);
		}
	}

	/**
	 * @param put the put to set
	 */
	public void setPut(OptionsSummaryPutOrCall put) {
		this.put = put;
	}

	/**
	 * @return the put
	 */
	public OptionsSummaryPutOrCall getPut() {
		return put;
	}

	/**
	 * @param call the call to set
	 */
	public void setCall(OptionsSummaryPutOrCall call) {
		// Replacing the call does not recompute strikePrice or strikePriceForDisplay; they keep
		// the original call's values. getExpirationDate follows the new call.
		this.call = call;
	}

	/**
	 * @return the call
	 */
	public OptionsSummaryPutOrCall getCall() {
		return call;
	}
	
	/**
     * @return the expiration date
     */
    public Date getExpirationDate() {
        
        // Delegates to the current call, so this throws NullPointerException if call has been set
        // to null.
        return call.getExpirationDate();
    }

	/**
	 * @param strikePrice the strikePrice to set
	 */
	public void setStrikePrice(BigDecimal strikePrice) {
		this.strikePrice = strikePrice;
	}

	/**
	 * @return the strikePrice
	 */
	public BigDecimal getStrikePrice() {
		return strikePrice;
	}

	/**
	 * @param strikePriceForDisplay the strikePriceForDisplay to set
	 */
	public void setStrikePriceForDisplay(String strikePriceForDisplay) {
		this.strikePriceForDisplay = strikePriceForDisplay;
	}

	/**
	 * @return the strikePriceForDisplay
	 */
	public String getStrikePriceForDisplay() {
		return strikePriceForDisplay;
	}
	
}
