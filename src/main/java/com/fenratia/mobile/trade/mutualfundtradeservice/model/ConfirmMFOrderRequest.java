/*
 * Request body for confirming one mutual fund order, and also one leg of a complex order. Each
 * field maps to the JSON key in its SerializedName. OrderAction goes through the registered
 * OrderActionAdapter.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmMFOrderRequest {
	@SerializedName("BrkrAcctId")
	private String	brkrAcctId;

	@SerializedName("Symbol")
	private String	symbol;

	@SerializedName("Action")
	private OrderAction	action;

	/**
	 * Quantities and amounts travel as strings, exactly as the caller formatted them.
	 */
	@SerializedName("OrderShareQy")
	private String	orderShareQy;

	/**
	 * The single-order confirm always leaves this null; complex legs fill it.
	 */
	@SerializedName("BuyOrSellPct")
	private String	buyOrSellPct;

	/**
	 * For a single order this is the total amount when the fee is on top, and the plain amount
	 * otherwise.
	 */
	@SerializedName("InvestedAm")
	private String	investedAm;

	@SerializedName("ReinvestDividend")
	private Boolean	reinvestDividend;

	@SerializedName("CapitalGains")
	private Boolean	capitalGains;

	/**
	 * A primitive, so it is always written as true or false. Gson skips null fields by default,
	 * and this one can never be null.
	 */
	@SerializedName("FeeOnTop")
	private boolean	feeOnTop;

	/**
	 * These messages are copied from the OrderDetail being confirmed.
	 */
	@SerializedName("Messages")
	private FundOrderInfo[]	messages;

	public ConfirmMFOrderRequest(String brkrAcctId, String symbol, OrderAction action, String orderShareQy,
			String buyOrSellPct, String investedAm, Boolean reinvestDividend,
			Boolean capitalGains, boolean feeOnTop, FundOrderInfo[] messages) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.symbol = symbol;
		this.action = action;
		this.orderShareQy = orderShareQy;
		this.buyOrSellPct = buyOrSellPct;
		this.investedAm = investedAm;
		this.reinvestDividend = reinvestDividend;
		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;
		this.messages = messages;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public String getSymbol() {
		return symbol;
	}

	public OrderAction getAction() {
		return action;
	}

	public String getOrderShareQy() {
		return orderShareQy;
	}

	public String getBuyOrSellPct() {
		return buyOrSellPct;
	}

	public String getInvestedAm() {
		return investedAm;
	}

	public Boolean getReinvestDividend() {
		return reinvestDividend;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public boolean isFeeOnTop() {
		return feeOnTop;
	}

	public FundOrderInfo[] getMessages() {
		return messages;
	}
}
