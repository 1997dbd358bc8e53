/*
 * Reply to the quote call, and also nested inside MFHoldingReply. It carries holding figures, fund
 * facts, pricing and info messages. Gson fills each field from its SerializedName key, and all
 * fields are reference types, so missing keys stay null.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class MFQuoteReply extends ServiceResponse {
	@SerializedName("Quantity")
	private BigDecimal	quantity;

	@SerializedName("MarketValue")
	private BigDecimal	marketValue;

	@SerializedName("DivReinvestInd")
	private Boolean		divReinvestInd;

	@SerializedName("CapitalGains")
	private Boolean		capitalGains;

	/**
	 * Kept as a string, not a number.
	 */
	@SerializedName("Load")
	private String		load;

	@SerializedName("Description")
	private String		description;

	/**
	 * Boxed flag, so null means the key was absent rather than false.
	 */
	@SerializedName("TransactionFeeFundInd")
	private Boolean		transactionFeeFundInd;

	/**
	 * BigDecimal keeps exact decimal amounts, with no binary floating-point rounding.
	 */
	@SerializedName("MinInvAmount")
	private BigDecimal	minInvAmount;

	/**
	 * Parsed through the CalendarAdapter registered for Calendar.
	 */
	@SerializedName("QuoteDateTime")
	private Calendar	quoteDateTime;

	/**
	 * Nav and Pop are both exact BigDecimal prices taken from the JSON as sent.
	 */
	@SerializedName("Nav")
	private BigDecimal	nav;

	@SerializedName("Pop")
	private BigDecimal	pop;

	@SerializedName("Change")
	private BigDecimal	change;

	/**
	 * Stored exactly as the JSON value, with no scaling applied here.
	 */
	@SerializedName("ChangePct")
	private BigDecimal	changePct;

	/**
	 * Element type is FundOrderInfo, like the confirm replies.
	 */
	@SerializedName("Messages")
	private FundOrderInfo[]				messages;

	/**
	 * The parameters follow the field order; Gson does not use this constructor to parse.
	 */
	public MFQuoteReply(Error error, BigDecimal quantity, BigDecimal marketValue, Boolean divReinvestInd,
			Boolean capitalGains, String load, String description, Boolean transactionFeeFundInd,
			BigDecimal minInvAmount, Calendar quoteDateTime, BigDecimal nav, BigDecimal pop, BigDecimal change,
			BigDecimal changePct, FundOrderInfo[] messages) {
		super(error);
		this.quantity = quantity;
		this.marketValue = marketValue;
		this.divReinvestInd = divReinvestInd;
		this.capitalGains = capitalGains;
		this.load = load;
		this.description = description;
		this.transactionFeeFundInd = transactionFeeFundInd;
		this.minInvAmount = minInvAmount;
		this.quoteDateTime = quoteDateTime;
		this.nav = nav;
		this.pop = pop;
		this.change = change;
		this.changePct = changePct;
		this.messages = messages;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getMarketValue() {
		return marketValue;
	}

	public Boolean getDivReinvestInd() {
		return divReinvestInd;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public String getLoad() {
		return load;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getTransactionFeeFundInd() {
		return transactionFeeFundInd;
	}

	public BigDecimal getMinInvAmount() {
		return minInvAmount;
	}

	public Calendar getQuoteDateTime() {
		return quoteDateTime;
	}

	public BigDecimal getNav() {
		return nav;
	}

	public BigDecimal getPop() {
		return pop;
	}

	public BigDecimal getChange() {
		return change;
	}

	public BigDecimal getChangePct() {
		return changePct;
	}

	public FundOrderInfo[] getMessages() {
		return messages;
	}
}
