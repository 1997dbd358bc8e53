/*
 * Builds the body for a fund order preview or swap leg: the constructor stores each argument,
 * turning only the account id from a Long into a string. The size fields are strings and go out as
 * the caller gave them.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for previewing one fund order, also used as a swap leg. Sized by share quantity,
 * percentage or invested amount, sent as given.
 */
public class PlaceMFOrderRequest {
	@SerializedName("BrkrAcctId")
	private String	brkrAcctId;

	@SerializedName("Symbol")
	private String	symbol;

	@SerializedName("Action")
	private OrderAction	action;

	@SerializedName("OrderShareQy")
	private String	orderShareQy;

	@SerializedName("BuyOrSellPct")
	private String	buyOrSellPct;

	@SerializedName("InvestedAm")
	private String	investedAm;

	/**
	 * Wrapper Booleans can be null, unlike feeOnTop, which is a primitive and always holds true or
	 * false.
	 */
	@SerializedName("ReinvestDividend")
	private Boolean	reinvestDividend;

	@SerializedName("CapitalGains")
	private Boolean	capitalGains;

	@SerializedName("FeeOnTop")
	private boolean	feeOnTop;

	public PlaceMFOrderRequest(Long brkrAcctId, String symbol, OrderAction action, String orderShareQy,
			String buyOrSellPct, String investedAm, Boolean reinvestDividend,
			Boolean capitalGains, boolean feeOnTop) {
		// A Long account id becomes its decimal text, for example 12345L gives "12345"; a null id
		// stays null instead of throwing.
		this.brkrAcctId = brkrAcctId == null ? null : brkrAcctId.toString();
		this.symbol = symbol;
		this.action = action;
		this.orderShareQy = orderShareQy;
		this.buyOrSellPct = buyOrSellPct;
		this.investedAm = investedAm;
		this.reinvestDividend = reinvestDividend;
		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}
}
