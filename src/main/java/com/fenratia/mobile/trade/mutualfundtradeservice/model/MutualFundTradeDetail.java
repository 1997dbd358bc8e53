/*
 * Carries the details of one mutual fund trade as a service response. The constructor sets every
 * field once, along with the Error handed to ServiceResponse, and the class exposes only getters.
 * Each SerializedName annotation maps a field to its Gson JSON key, so Java and wire names can
 * differ; for example, investedAmount is read from and written as "InvestedAm".
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class MutualFundTradeDetail extends ServiceResponse
{
	@SerializedName("Action")
	private OrderAction action;
	
	@SerializedName("Symbol")
	private String symbol;
	
	@SerializedName("TradeDate")
	private String tradeDate;
	
	@SerializedName("InvestedAm")
	private BigDecimal investedAmount;

	/**
	 * This holds an array of fee entries, not a single amount. The getter returns this same array
	 * reference, so changing its elements changes this object.
	 */
	@SerializedName("TransactionFee")
	private MutualFundAmount[] transactionFees;

	@SerializedName("TotalAmt")
	private BigDecimal totalAmount;

	/**
	 * The Boolean wrappers here and below can be null, for example when the JSON lacks the key.
	 * Unboxing them to boolean without a check can then throw.
	 */
	@SerializedName("ReinvestDividend")
	private Boolean reinvestDividend;

	@SerializedName("CapitalGains")
	private Boolean capitalGains;

	@SerializedName("FeeOnTop")
	private Boolean feeOnTop;

	@SerializedName("Messages")
	private FundOrderInfo[] messages;

	@SerializedName("ShowImplConsent")
	private Boolean showImplConsent;

	/**
	 * The share quantity is kept as text, not a number, so any arithmetic needs a parse first.
	 */
	@SerializedName("OrderShareQy")
	private String orderShareQuantity;

	@SerializedName("UpdateTs")
	private Calendar updateTimestamp;
	
	/**
	 * Parameters follow the field order. Because they are positional, swapping two Boolean
	 * arguments, such as reinvestDividend and capitalGains, still compiles.
	 */
	public MutualFundTradeDetail(Error error, OrderAction action, String symbol, String tradeDate, BigDecimal investedAmount, 
			MutualFundAmount[] transactionFees, BigDecimal totalAmount, Boolean reinvestDividend, Boolean capitalGains, 
			Boolean feeOnTop, FundOrderInfo[] messages, Boolean showImplConsent, String orderShareQuantity, Calendar updateTimestamp) 
	{
		super(error);
		this.action = action;
		this.symbol = symbol;
		this.tradeDate = tradeDate;
		this.investedAmount = investedAmount;
		this.transactionFees = transactionFees;
		this.totalAmount = totalAmount;
		this.reinvestDividend = reinvestDividend;
		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;
		this.messages = messages;
		this.showImplConsent = showImplConsent;
		this.orderShareQuantity = orderShareQuantity;
		this.updateTimestamp = updateTimestamp;
	}

	public OrderAction getAction() {
		return action;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public BigDecimal getInvestedAmount() {
		return investedAmount;
	}

	public MutualFundAmount[] getTransactionFees() {
		return transactionFees;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public Boolean getReinvestDividend() {
		return reinvestDividend;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public Boolean getFeeOnTop() {
		return feeOnTop;
	}

	public FundOrderInfo[] getMessages() {
		return messages;
	}

	public Boolean getShowImplConsent() {
		return showImplConsent;
	}

	public String getOrderShareQuantity() {
		return orderShareQuantity;
	}

	public Calendar getUpdateTimestamp() {
		return updateTimestamp;
	}
}
