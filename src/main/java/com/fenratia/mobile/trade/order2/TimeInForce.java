/*
 * Lists the time-in-force choices as a type-safe enumeration of five text values, registered in a
 * static map when the class initializes. fromValue and parse look them up by text, fromIndex by
 * position, and readResolve swaps a deserialized copy for the registered constant.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class TimeInForce implements Serializable {

	public static final String DAY_ONLY_LABEL = "DayOnly";
	public static final String GOOD_TIL_CANCELLED_LABEL = "GoodTillCancelled";
	public static final String IMMEDIATE_OR_CANCEL_LABEL = "ImmediateOrCancel";
	public static final String FILL_OR_KILL_LABEL = "FillOrKill";
	public static final String EXTENDED_HOURS_LABEL = "ExtendedHours";
	/**
	 * Must stay above the constants, whose constructors store into it during static
	 * initialization.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final TimeInForce DAY_ONLY = new TimeInForce(DAY_ONLY_LABEL);
	public static final TimeInForce GOOD_TIL_CANCELLED = new TimeInForce(GOOD_TIL_CANCELLED_LABEL);
	public static final TimeInForce IMMEDIATE_OR_CANCEL = new TimeInForce(IMMEDIATE_OR_CANCEL_LABEL);
	public static final TimeInForce FILL_OR_KILL = new TimeInForce(FILL_OR_KILL_LABEL);
	public static final TimeInForce EXTENDED_HOURS = new TimeInForce(EXTENDED_HOURS_LABEL);

	private String value;

	protected TimeInForce(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Exact match only: null or text in another letter case throws IllegalArgumentException.
	 */
	public static TimeInForce fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (TimeInForce) obj;
	}
	
	/**
	 * Use a base 0 index the order of the values
	 * "DayOnly", "GoodTillCancelled", "ImmediateOrCancel", "FillOrKill", "ExtendedHours"
	 */
	public static TimeInForce fromIndex(int index) {
		// For example, 1 gives GOOD_TIL_CANCELLED; an index below 0 or above 4 throws
		// IllegalArgumentException.
		switch (index) {
		case 0:
			return TimeInForce.DAY_ONLY;
		case 1:
			return TimeInForce.GOOD_TIL_CANCELLED;
		case 2:
			return TimeInForce.IMMEDIATE_OR_CANCEL;
		case 3:
			return TimeInForce.FILL_OR_KILL;
		case 4:
			return TimeInForce.EXTENDED_HOURS;
		}

		throw new IllegalArgumentException();
	}

	public static TimeInForce parse(String val) {
		return fromValue(val);
	}

	public String toString() {
		return value;
	}

	public Object readResolve() {
		return fromValue(value);
	}
}
