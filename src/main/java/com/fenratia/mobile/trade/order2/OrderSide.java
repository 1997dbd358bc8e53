/*
 * Defines a fixed set of order sides as a type-safe enumeration: each constant registers itself by
 * its text in a static map when the class initializes, and fromValue, parse and readResolve look
 * instances up there. fromIndex offers a positional route to the same nine constants.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class OrderSide implements Serializable {

	public static final String BUY = "Buy";
	public static final String SELL = "Sell";
	public static final String SELL_SHORT = "SellShort";
	public static final String BUY_TO_OPEN = "BuyToOpen";
	public static final String BUY_TO_CLOSE = "BuyToClose";
	public static final String SELL_TO_OPEN = "SellToOpen";
	public static final String SELL_TO_CLOSE = "SellToClose";
	public static final String BUY_AT_AUCTION = "BuyAtAuction";
	public static final String SELL_SHORT_EXEMPT = "SellShortExempt";
	/**
	 * Must stay declared above the constants: static initializers run in textual order, so the
	 * constructors below would otherwise find the map still null and fail.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final OrderSide BUY_SIDE = new OrderSide(BUY);
	public static final OrderSide SELL_SIDE = new OrderSide(SELL);
	public static final OrderSide SELL_SHORT_SIDE = new OrderSide(SELL_SHORT);
	public static final OrderSide BUY_TO_OPEN_SIDE = new OrderSide(BUY_TO_OPEN);
	public static final OrderSide BUY_TO_CLOSE_SIDE = new OrderSide(BUY_TO_CLOSE);
	public static final OrderSide SELL_TO_OPEN_SIDE = new OrderSide(SELL_TO_OPEN);
	public static final OrderSide SELL_TO_CLOSE_SIDE = new OrderSide(SELL_TO_CLOSE);
	public static final OrderSide BUY_AT_AUCTION_SIDE = new OrderSide(BUY_AT_AUCTION);
	public static final OrderSide SELL_SHORT_EXEMPT_SIDE = new OrderSide(SELL_SHORT_EXEMPT);

	private String value;

	/**
	 * Registering under an existing value replaces the earlier entry, so fromValue then returns
	 * the newer instance.
	 */
	protected OrderSide(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Text outside the nine names, including null or any change in letter case, throws
	 * IllegalArgumentException with no message.
	 */
	public static OrderSide fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (OrderSide) obj;
	}

	public static OrderSide parse(String val) {
		return fromValue(val);
	}

	public String toString() {
		return value;
	}

	/**
	 * Swaps a deserialized copy for the registered constant, so == comparisons with the constants
	 * keep working after deserialization.
	 */
	public Object readResolve() {
		return fromValue(value);
	}
	
	/**
	 * Use a base 0 index the order of the values
	 *     "Buy", "Sell", "SellShort", "BuyToOpen", "BuyToClose", "SellToOpen", "SellToClose", "BuyAtAuction", "SellShortExempt"
	 */
	public static OrderSide fromIndex(int index) {
		// For example, 3 gives BUY_TO_OPEN_SIDE; a negative index or one above 8 throws
		// IllegalArgumentException.
		switch (index) {
		case 0:
			return OrderSide.BUY_SIDE;
		case 1:
			return OrderSide.SELL_SIDE;
		case 2:
			return OrderSide.SELL_SHORT_SIDE;
		case 3:
			return OrderSide.BUY_TO_OPEN_SIDE;
		case 4:
			return OrderSide.BUY_TO_CLOSE_SIDE;
		case 5:
			return OrderSide.SELL_TO_OPEN_SIDE;
		case 6:
			return OrderSide.SELL_TO_CLOSE_SIDE;
		case 7:
			return OrderSide.BUY_AT_AUCTION_SIDE;
		case 8:
			return OrderSide.SELL_SHORT_EXEMPT_SIDE;
		}

		throw new IllegalArgumentException();
	}
}
