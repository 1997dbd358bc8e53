/*
 * Lists order price types as a type-safe enumeration of nine values, registered by text in a
 * static map when the class initializes. fromValue and parse look them up by text, fromIndex by
 * position, and readResolve restores the registered constant after deserialization.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class PriceType implements Serializable {

	public static final String MARKET_LABEL = "Market";
	public static final String LIMIT_LABEL = "Limit";
	public static final String STOP_LABEL = "Stop";
	public static final String STOP_LIMIT_LABEL = "StopLimit";
	public static final String LIMIT_OR_BETTER_LABEL = "LimitOrBetter";
	public static final String DEBIT_LABEL = "Debit";
	public static final String CREDIT_LABEL = "Credit";
	public static final String EVEN_LABEL = "Even";
	/**
	 * Private, unlike the other labels, so callers outside the class reach this value only through
	 * MARKET_ON_CLOSE, fromIndex(8) or its text.
	 */
	private static final String MARKET_ON_CLOSE_LABEL = "MarketOnClose";
	/**
	 * Has to precede the constants, since static fields initialize top to bottom and the
	 * constructor writes into this map.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final PriceType MARKET = new PriceType(MARKET_LABEL);
	public static final PriceType LIMIT = new PriceType(LIMIT_LABEL);
	public static final PriceType STOP = new PriceType(STOP_LABEL);
	public static final PriceType STOP_LIMIT = new PriceType(STOP_LIMIT_LABEL);
	public static final PriceType LIMIT_OR_BETTER = new PriceType(LIMIT_OR_BETTER_LABEL);
	public static final PriceType DEBIT = new PriceType(DEBIT_LABEL);
	public static final PriceType CREDIT = new PriceType(CREDIT_LABEL);
	public static final PriceType EVEN = new PriceType(EVEN_LABEL);
	public static final PriceType MARKET_ON_CLOSE = new PriceType(MARKET_ON_CLOSE_LABEL);

	private String value;

	protected PriceType(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public static PriceType fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (PriceType) obj;
	}

	/**
	 * Use a base 0 index the order of the values ("Market",
	 * "Limit", "Stop", "StopLimit", "LimitOrBetter", "Debit", "Credit", "Even",
	 * "MarketOnClose").
	 */
	public static PriceType fromIndex(int index) {
		// For example, 3 gives STOP_LIMIT and 8 gives MARKET_ON_CLOSE; any other index, negative
		// or above 8, throws IllegalArgumentException.
		switch (index) {
		case 0:
			return PriceType.MARKET;
		case 1:
			return PriceType.LIMIT;
		case 2:
			return PriceType.STOP;
		case 3:
			return PriceType.STOP_LIMIT;
		case 4:
			return PriceType.LIMIT_OR_BETTER;
		case 5:
			return PriceType.DEBIT;
		case 6:
			return PriceType.CREDIT;
		case 7:
			return PriceType.EVEN;
		case 8:
			return PriceType.MARKET_ON_CLOSE;
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Behaves the same as fromValue: unknown text, null or a different letter case throws
	 * IllegalArgumentException.
	 */
	public static PriceType parse(String val) {
		return fromValue(val);
	}

	public String toString() {
		return value;
	}

	public Object readResolve() {
		return fromValue(value);
	}
}
