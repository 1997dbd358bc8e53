/*
 * Holds one order as entered, for one of three trade kinds chosen by the public constructor:
 * equity (type 0), option (type 1) or mutual fund (type 2). Each public constructor forwards to
 * the protected one with a fixed tradeType and nulls for the fields that kind lacks. The protected
 * one copies the values, then for types 0 and 1 keeps the limit price, stop price and doNotReduce
 * flag only when the order type and timing use them. Action, order type and timing are stored as
 * Object because each kind has its own enum types, so callers read getTradeType to know what to
 * cast to.
 */
package com.fenratia.mobile.service.trade.domainmodel;

import java.math.BigDecimal;
import java.math.BigInteger;

import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.OrderType;

/**
 * Stores order entry details.
 */
public class OrderEntry {
	/**
	 * 0 for equity, 1 for option, 2 for mutual fund, as set by the public constructors; it selects
	 * the price filtering in the protected constructor.
	 */
	private int tradeType;
	private String originalOrderId;
	private String originalLeavesQuantity;

	private String brokerageAccountId;
	private String symbol;
	/**
	 * Holds an enum from the Eqtytradeservice, Optiontradeservice or MFtradeservice package
	 * depending on tradeType; orderType and timing stay null for mutual fund orders.
	 */
	private Object action;
	private Object orderType;
	private BigDecimal quantity;
	private Boolean reinvestDividend;
	private Object timing;
	/**
	 * Set only for mutual fund orders: orderShareQty holds the amount of a Sell and currencyAm the
	 * amount of a Buy, while buyOrSellPct is null from every public constructor.
	 */
	private String orderShareQty;
	private String buyOrSellPct;
	private String currencyAm;

	private Boolean capitalGains;
	private Boolean feeOnTop;

	private Boolean allOrNone;

	private BigInteger minQuantity;
	private BigDecimal limitPrice;
	private BigDecimal stopPrice;
	private Boolean doNotReduce;

	/**
	 * action, orderType and timing must be non-null here because the protected constructor calls
	 * equals on orderType and timing; doNotReduce may still be dropped to false there.
	 */
	public OrderEntry(String brokerageAccountId, String symbol,
			OrderAction action, OrderType orderType, BigDecimal quantity,
			Boolean reinvestDividend, OrderTiming timing,
			BigDecimal limitPrice, BigDecimal stopPrice, BigInteger minQuantity,
			boolean allOrNone, boolean doNotReduce, String originalOrderId,
			String originalLeavesQuantity) {
		this(0, brokerageAccountId, symbol, action, orderType, quantity,
				reinvestDividend, timing, limitPrice, stopPrice, minQuantity,
				allOrNone, doNotReduce, null, null, null, null, null,
				originalOrderId, originalLeavesQuantity);
	}

	/**
	 * There is no doNotReduce input, so it ends up null for GoodTillCancelled timing and false for
	 * any other timing.
	 */
	public OrderEntry(
			String brokerageAccountId,
			String symbol,
			schwab.mobile.trade.Optiontradeservice.OrderAction action,
			schwab.mobile.trade.Optiontradeservice.OrderType orderType,
			BigDecimal quantity,
			schwab.mobile.trade.Optiontradeservice.OrderTiming timing,
			BigDecimal limitPrice, BigDecimal stopPrice, BigInteger minQuantity,
			boolean allOrNone, String originalOrderId,
			String originalLeavesQuantity) {
		this(1, brokerageAccountId, symbol, action, orderType, quantity, null,
				timing, limitPrice, stopPrice, minQuantity, allOrNone, null,
				null, null, null, null, null, originalOrderId,
				originalLeavesQuantity);
	}

	/**
	 * The amount is routed by action: Buy with "500" gives currencyAm "500" and orderShareQty
	 * null, Sell with "10" gives the reverse, and any other action leaves both null. No prices,
	 * quantity or allOrNone are set, so isAllOrNone reports false.
	 */
	public OrderEntry(String brokerageAccountId, String symbol,
			schwab.mobile.trade.MFtradeservice.OrderAction action,
			String amount, Boolean reinvestDividend, Boolean capitalGains,
			Boolean feeOnTop) {
		this(2, brokerageAccountId, symbol, action, null, null,
				reinvestDividend, null, null, null, null, null, null, null,
				parseInvestedAmount(action, amount),
				parseOrderShareQty(action, amount), capitalGains, feeOnTop,
				null, null);
	}

	/**
	 * Calling equals on the constant rather than on action means a null action yields null instead
	 * of throwing; parseInvestedAmount below works the same way for Buy.
	 */
	private static String parseOrderShareQty(
			schwab.mobile.trade.MFtradeservice.OrderAction action,
			String amount) {
		return schwab.mobile.trade.MFtradeservice.OrderAction.Sell
				.equals(action) ? amount : null;
	}

	private static String parseInvestedAmount(
			schwab.mobile.trade.MFtradeservice.OrderAction action,
			String amount) {
		return schwab.mobile.trade.MFtradeservice.OrderAction.Buy
				.equals(action) ? amount : null;
	}

	/**
	 * Any tradeType other than 0 or 1 skips the filtering below, leaving limitPrice, stopPrice and
	 * doNotReduce null whatever was passed.
	 */
	protected OrderEntry(int tradeType, String brokerageAccountId,
			String symbol, Object action, Object orderType,
			BigDecimal quantity, Boolean reinvestDividend, Object timing,
			BigDecimal limitPrice, BigDecimal stopPrice,
			BigInteger minQuantity, Boolean allOrNone, Boolean doNotReduce,
			String buyOrSellPct, String currencyAm, String orderShareQty,
			Boolean capitalGains, Boolean feeOnTop, String originalOrderId,
			String originalLeavesQuantity) {
		this.tradeType = tradeType;
		this.originalOrderId = originalOrderId;
		this.originalLeavesQuantity = originalLeavesQuantity;

		this.brokerageAccountId = brokerageAccountId;
		this.symbol = symbol;
		this.action = action;
		this.orderType = orderType;
		this.quantity = quantity;
		this.reinvestDividend = reinvestDividend;
		this.timing = timing;
		this.orderShareQty = orderShareQty;
		this.buyOrSellPct = buyOrSellPct;
		this.currencyAm = currencyAm;

		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;

		this.allOrNone = allOrNone;

		this.minQuantity = minQuantity;

		// Extract price values that are important for the order type chosen
		// and ignore the other/hidden ones.
		if (tradeType == 0) {
			// Equity order
			if (this.orderType.equals(OrderType.Limit)
					|| this.orderType.equals(OrderType.StopLimit)) {
				// Example: a Limit order given limit 12.50 and stop 11.00 keeps only the limit.
				// StopLimit keeps both, Stop keeps only the stop, and other types keep neither.
				this.limitPrice = limitPrice;
			}
			if (this.orderType.equals(OrderType.Stop)
					|| this.orderType.equals(OrderType.StopLimit)) {
				this.stopPrice = stopPrice;
			}
			// doNotReduce is honoured only for good-till-cancelled orders; for other timings it is
			// forced to false even if true was passed.
			if (this.timing.equals(OrderTiming.GoodTillCancelled)) {
				this.doNotReduce = doNotReduce;
			} else {
				this.doNotReduce = false;
			}
		} else if (tradeType == 1) {
			// Option order
			if (this.orderType
					.equals(schwab.mobile.trade.Optiontradeservice.OrderType.Limit)
					|| this.orderType
							.equals(schwab.mobile.trade.Optiontradeservice.OrderType.StopLimit)) {
				this.limitPrice = limitPrice;
			}
			if (this.orderType
					.equals(schwab.mobile.trade.Optiontradeservice.OrderType.Stop)
					|| this.orderType
							.equals(schwab.mobile.trade.Optiontradeservice.OrderType.StopLimit)) {
				this.stopPrice = stopPrice;
			}
			if (this.timing
					.equals(schwab.mobile.trade.Optiontradeservice.OrderTiming.GoodTillCancelled)) {
				this.doNotReduce = doNotReduce;
			} else {
				this.doNotReduce = false;
			}
		}
	}

	public int getTradeType() {
		return tradeType;
	}

	public String getOriginalOrderId() {
		return originalOrderId;
	}

	public String getOriginalLeavesQuantity() {
		return originalLeavesQuantity;
	}

	public String getBrokerageAccountId() {
		return brokerageAccountId;
	}

	public String getSymbol() {
		return symbol;
	}

	public Object getAction() {
		return action;
	}

	public Object getOrderType() {
		return orderType;
	}

	/**
	 * Quantities and prices are held as BigDecimal or BigInteger but returned as their toString
	 * text, or null when unset.
	 */
	public String getQuantity() {
		return quantity != null ? quantity.toString() : null;
	}

	public Boolean getReinvestDividend() {
		return reinvestDividend;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public Object getTiming() {
		return timing;
	}

	public String getLimitPrice() {
		return limitPrice != null ? limitPrice.toString() : null;
	}

	public String getStopPrice() {
		return stopPrice != null ? stopPrice.toString() : null;
	}

	public String getMinQuantity() {
		return minQuantity != null ? minQuantity.toString() : null;
	}

	/**
	 * Defaults to false when allOrNone was never set, as for mutual fund orders; isDoNotReduce has
	 * no such default and can return null.
	 */
	public Boolean isAllOrNone() {
		return this.allOrNone != null ? this.allOrNone : Boolean.valueOf(false);
	}

	public Boolean isDoNotReduce() {
		return doNotReduce;
	}

	public String getOrderShareQty() {
		return orderShareQty;
	}

	public String getBuyOrSellPct() {
		return buyOrSellPct;
	}

	public String getCurrencyAm() {
		return currencyAm;
	}

	public Boolean getFeeOnTop() {
		return feeOnTop;
	}

}
