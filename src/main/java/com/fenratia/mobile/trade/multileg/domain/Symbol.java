package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.jsbridge.js.SkipSerialization;

import java.io.Serializable;

/*
 * Holds option symbol used to create a specific option order
 */
public class Symbol implements Serializable {
	
	private static final long serialVersionUID = 4496569688260921899L;

	/**
	 * The only field here without SkipSerialization.
	 */
	@SerializedName("symbol")
	private String symbol;
	
	@SerializedName("quote")
  @SkipSerialization
	private Quote quote;
	
	/**
	 * Accessor naming differs, getShowQuote versus showCurrentHolding; Gson maps the fields, so
	 * neither name affects the JSON keys.
	 */
	@SerializedName("showQuote")
	@SkipSerialization
	private boolean showQuote;
	
	/**
	 * A string as received; no number parsing happens in this class.
	 */
	@SerializedName("currentHolding")
  @SkipSerialization
	private String currentHolding;
	
	@SerializedName("showCurrentHolding")
  @SkipSerialization
	private boolean showCurrentHolding;
	
	/**
	 * Absent from the JSON, this stays 0.
	 */
	@SerializedName("openOrders")
  @SkipSerialization
	private int openOrders;
	
	public Symbol() {
	}

	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @param symbol the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * @return the quote
	 */
	public Quote getQuote() {
		return quote;
	}

	/**
	 * @param quote the quote to set
	 */
	public void setQuote(Quote quote) {
		this.quote = quote;
	}

	/**
	 * @return the showQuote
	 */
	public boolean getShowQuote() {
		return showQuote;
	}

	/**
	 * @param showQuote the showQuote to set
	 */
	public void setShowQuote(boolean showQuote) {
		this.showQuote = showQuote;
	}

	/**
	 * @return the currentHolding
	 */
	public String getCurrentHolding() {
		return currentHolding;
	}

	/**
	 * @param currentHolding the currentHolding to set
	 */
	public void setCurrentHolding(String currentHolding) {
		this.currentHolding = currentHolding;
	}

	/**
	 * @return the showCurrentHolding
	 */
	public boolean showCurrentHolding() {
		return showCurrentHolding;
	}

	/**
	 * @param showCurrentHolding the showCurrentHolding to set
	 */
	public void setShowCurrentHolding(boolean showCurrentHolding) {
		this.showCurrentHolding = showCurrentHolding;
	}

	/**
	 * @return the openOrders
	 */
	public int getOpenOrders() {
		return openOrders;
	}

	/**
	 * @param openOrders the openOrders to set
	 */
	public void setOpenOrders(int openOrders) {
		this.openOrders = openOrders;
	}

}
