/*
 * Outgoing order request for three kinds, 0 for stock, 1 for option and 2 for fund orders, fixed
 * by which public constructor is used. Each public constructor passes positional arguments to one
 * protected constructor, which for kinds 0 and 1 keeps limit and stop prices only when the price
 * type uses them and keeps the fee flag only for good-till-cancelled orders. Getters turn the
 * numeric fields into strings, and the fund getters at the end read fund values back from the
 * slots the fund constructors fill.
 */
package com.fenratia.mobile.trade.order;

import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod2;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.TimeInForce;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderTiming;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TradeOrder {

	private int kind;

	private String symbol;

	private String orderId;

	private String quantity;

	private String timeInForce;

	/**
	 * Object-typed so each kind can store its own enum: OrderSide, OrderAction2 or fund
	 * OrderAction here, TimeInForce or OrderTiming in duration, and a CostBasisMethod2 in exchange
	 * for stock orders.
	 */
	private Object orderType;

	private Object priceType;

	private BigDecimal amount;

	private Boolean allOrNone;

	private Object duration;

	private BigDecimal limit;

	private BigDecimal stop;

	private BigInteger shares;

	private Boolean allowPartial;

	private Boolean includeFee;

	private String tradeType;

	private String reference;

	private String note;

	private Boolean marketOnOpen;

	private Boolean reinvest;

	private Object exchange;

	private Long accountId;

	private String cusipId;

	private Boolean confirmed;

	/**
	 * Stock order, kind 0; the fund-only slots stay null and both primitive flags are boxed.
	 */
	public TradeOrder(
		String quantity, 
		String timeInForce, 
		OrderSide orderType, 
		PriceType priceType, 
		BigDecimal amount, 
		Boolean allOrNone, 
		TimeInForce duration, 
		BigDecimal limit, 
		BigDecimal stop, 
		BigInteger shares, 
		boolean allowPartial,
		boolean includeFee,
		String symbol, 
		String orderId, 
		CostBasisMethod2 exchange, 
		Long accountId, 
		String cusipId, 
		boolean confirmed) {
		this(
			0, 
			quantity, 
			timeInForce, 
			orderType, 
			priceType, 
			amount, 
			allOrNone, 
			duration, 
			limit, 
			stop, 
			shares, 
			allowPartial,
			includeFee,
			null,
			null, 
			null, 
			null, 
			null, 
			symbol, 
			orderId, 
			exchange, 
			accountId, 
			cusipId, 
			confirmed);
	}

	/**
	 * Option order, kind 1: no fee flag is passed, so a good-till-cancelled order ends with a null
	 * includeFee and any other with false; allOrNone, exchange, account, CUSIP and confirmed stay
	 * null.
	 */
	public TradeOrder(
		String quantity, 
		String timeInForce, 
		OrderAction2 orderType, 
		PriceType priceType, 
		BigDecimal amount, 
		OrderTiming duration, 
		BigDecimal limit, 
		BigDecimal stop, 
		BigInteger shares, 
		boolean allowPartial, 
		String symbol, 
		String orderId) {
		this(
			1,
			quantity, 
			timeInForce, 
			orderType, 
			priceType, 
			amount, 
			null, 
			duration, 
			limit, 
			stop, 
			shares, 
			allowPartial, 
			null, 
			null, 
			null, 
			null, 
			null, 
			null, 
			symbol, 
			orderId, 
			null, 
			null, 
			null, 
			null);
	}

	/**
	 * Fund order, kind 2, filtered by action: for Buy the text goes to reference, for Sell to
	 * note, and for SellOneBuyAnother to both; the three flags survive only for Buy and
	 * SellOneBuyAnother and are read back by getReinvestDividend, getCapitalGains and isFeeOnTop.
	 */
	public TradeOrder(
		String quantity, 
		String timeInForce, 
		OrderAction orderType, 
		String text,
		Boolean allOrNone, 
		Boolean marketOnOpen, 
		Boolean reinvest) {
		this(
			2,
			quantity, 
			timeInForce, 
			orderType, 
			null, 
			null, 
			pickBuyFlag(orderType, allOrNone), 
			null, 
			null, 
			null, 
			null, 
			null, 
			null, 
			null, 
			pickBuyText(orderType, text), 
			pickSellText(orderType, text), 
			pickBuyFlag(orderType, marketOnOpen), 
			pickBuyFlag(orderType, reinvest), 
			null, 
			null,
			null,
			null,
			null,
			null);
	}

	/**
	 * Fund order, kind 2, with no filtering by action: text goes to tradeType, so
	 * getInvestedAmount returns it and falls back to referenceNumber only when text is null.
	 */
	public TradeOrder(
		String quantity, 
		String timeInForce, 
		OrderAction orderType, 
		String text, 
		String referenceNumber, 
		String note, 
		Boolean allOrNone, 
		Boolean marketOnOpen, 
		Boolean reinvest) {
		this(
			2, 
			quantity, 
			timeInForce, 
			orderType, 
			null, 
			null, 
			allOrNone, 
			null, 
			null, 
			null, 
			null, 
			null, 
			null, 
			text, 
			referenceNumber, 
			note, 
			marketOnOpen, 
			reinvest, 
			null, 
			null,
			null,
			null,
			null,
			null);
	}

	/**
	 * Calls equals on the constants, so a null orderType gives null rather than an exception; a
	 * Sell action turns a true flag into null.
	 */
	private static Boolean pickBuyFlag(OrderAction orderType, Boolean buyFlag) {
		return (OrderAction.Buy.equals(orderType) || OrderAction.SellOneBuyAnother.equals(orderType)) ? buyFlag : null;
	}

	/**
	 * Sell-side counterpart of pickBuyText; SellOneBuyAnother passes through both.
	 */
	private static String pickSellText(OrderAction orderType, String text) {
		return (OrderAction.Sell.equals(orderType) || OrderAction.SellOneBuyAnother.equals(orderType)) ? text : null;
	}

	private static String pickBuyText(OrderAction orderType, String text) {
		return (OrderAction.Buy.equals(orderType) || OrderAction.SellOneBuyAnother.equals(orderType)) ? text : null;
	}
	
	/**
	 * For kinds 0 and 1, priceType and duration must be non-null since equals is called on them;
	 * for kind 2 the branches below are skipped, so limit, stop and includeFee stay null.
	 */
	protected TradeOrder(
		int kind,
		String quantity, 
		String timeInForce, 
		Object orderType, 
		Object priceType, 
		BigDecimal amount, 
		Boolean allOrNone, 
		Object duration, 
		BigDecimal limit, 
		BigDecimal stop, 
		BigInteger shares, 
		Boolean allowPartial,
		Boolean includeFee,
		String tradeType, 
		String reference, 
		String note, 
		Boolean marketOnOpen, 
		Boolean reinvest, 
		String symbol, 
		String orderId, 
		Object exchange, 
		Long accountId, 
		String cusipId, 
		Boolean confirmed) {
		this.kind = kind;
		this.symbol = symbol;
		this.orderId = orderId;
		this.quantity = quantity;
		this.timeInForce = timeInForce;
		this.orderType = orderType;
		this.priceType = priceType;
		this.amount = amount;
		this.allOrNone = allOrNone;
		this.duration = duration;
		this.tradeType = tradeType;
		this.reference = reference;
		this.note = note;
		this.marketOnOpen = marketOnOpen;
		this.reinvest = reinvest;
		this.allowPartial = allowPartial;
		this.shares = shares;
		this.exchange = exchange;
		this.accountId = accountId;
		this.cusipId = cusipId;
		this.confirmed = confirmed;
		if (this.kind == 0) {
			// A MARKET order given a limit of 10 keeps limit null, so getLimit returns null.
			if (this.priceType.equals(PriceType.LIMIT) || this.priceType.equals(PriceType.STOP_LIMIT)) {
				this.limit = limit;
			}
			if (this.priceType.equals(PriceType.STOP) || this.priceType.equals(PriceType.STOP_LIMIT)) {
				this.stop = stop;
			}
			// Any duration other than good-till-cancelled forces includeFee to false whatever the
			// caller passed.
			if (this.duration.equals(TimeInForce.GOOD_TILL_CANCELLED)) {
				this.includeFee = includeFee;
			} else {
				this.includeFee = false;
			}
		} else if (this.kind == 1) {
			// Same rules as for stocks, but the duration is compared against OrderTiming instead
			// of TimeInForce.
			if (this.priceType.equals(PriceType.LIMIT) || this.priceType.equals(PriceType.STOP_LIMIT)) {
				this.limit = limit;
			}
			if (this.priceType.equals(PriceType.STOP) || this.priceType.equals(PriceType.STOP_LIMIT)) {
				this.stop = stop;
			}
			if (this.duration.equals(OrderTiming.GOOD_TILL_CANCELLED)) {
				this.includeFee = includeFee;
			} else {
				this.includeFee = false;
			}
		}
	}

	public int getKind() {
		return kind;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getQuantity() {
		return this.quantity;
	}

	public String getTimeInForce() {
		return this.timeInForce;
	}

	public Object getOrderType() {
		return this.orderType;
	}

	public Object getPriceType() {
		return this.priceType;
	}

	/**
	 * BigDecimal.toString may use exponent notation for some scales, e.g. 1E+3 rather than 1000.
	 */
	public String getAmount() {
		return (this.amount != null) ? this.amount.toString() : null;
	}

	public Boolean getAllOrNone() {
		return allOrNone;
	}

	public Boolean getMarketOnOpen() {
		return marketOnOpen;
	}

	public Object getDuration() {
		return this.duration;
	}

	public String getLimit() {
		return (this.limit != null) ? this.limit.toString() : null;
	}

	public String getStop() {
		return (this.stop != null) ? this.stop.toString() : null;
	}

	public String getShares() {
		return (this.shares != null) ? this.shares.toString() : null;
	}

	/**
	 * Null is reported as false, so fund orders, which pass no value, always read false.
	 */
	public Boolean getAllowPartial() {
		return (this.allowPartial != null) ? this.allowPartial : Boolean.valueOf(false);
	}
	
	public Boolean getIncludeFee() {
		return this.includeFee;
	}

	public String getTradeType() {
		return this.tradeType;
	}

	public String getReference() {
		return this.reference;
	}

	public String getNote() {
		return this.note;
	}

	public Boolean getReinvest() {
		return reinvest;
	}

	public Object getExchange() {
		return this.exchange;
	}

	public Long getAccountId() {
		return this.accountId;
	}

	public String getCusipId() {
		return this.cusipId;
	}

	/**
	 * Boxed and null for option and fund orders, which pass no value.
	 */
	public Boolean isConfirmed() {
		return this.confirmed;
	}

	// A fund order (kind 2) keeps its values in the positions its constructors pass them to.
	public Object getAction() {
		return orderType;
	}

	public String getShareQuantity() {
		return quantity;
	}

	public String getPercentage() {
		return timeInForce;
	}

	/**
	 * Returns tradeType when set, else reference; a Buy built with the seven-argument constructor
	 * returns its text from reference.
	 */
	public String getInvestedAmount() {
		return tradeType != null ? tradeType : reference;
	}

	public Boolean getReinvestDividend() {
		return allOrNone;
	}

	public Boolean getCapitalGains() {
		return marketOnOpen;
	}

	/**
	 * Null and false both give false.
	 */
	public boolean isFeeOnTop() {
		return Boolean.TRUE.equals(reinvest);
	}
}
