/*
 * Names the order lists a client can ask for as a type-safe enumeration of five text values, each
 * registered in a static map as the class initializes, so fromValue, parse and readResolve return
 * the same constant objects.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class OrderView implements Serializable {

	public static final String OPEN_ORDERS_LABEL = "OpenOrders";
	public static final String ALL_ORDERS_LABEL = "AllOrders";
	public static final String ORDERS_WITH_FILLS_LABEL = "OrdersWithFills";
	public static final String OPEN_AND_WITH_FILLS_LABEL = "OpenAndWithFillsOrders";
	public static final String TODAYS_ACTIVITY_LABEL = "TodaysActivity";
	/**
	 * Declared before the constants because their constructors write into it during static
	 * initialization.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final OrderView OPEN_ORDERS = new OrderView(OPEN_ORDERS_LABEL);
	public static final OrderView ALL_ORDERS = new OrderView(ALL_ORDERS_LABEL);
	public static final OrderView ORDERS_WITH_FILLS = new OrderView(ORDERS_WITH_FILLS_LABEL);
	public static final OrderView OPEN_AND_WITH_FILLS = new OrderView(OPEN_AND_WITH_FILLS_LABEL);
	public static final OrderView TODAYS_ACTIVITY = new OrderView(TODAYS_ACTIVITY_LABEL);

	private String value;

	protected OrderView(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public static OrderView fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (OrderView) obj;
	}

	public static OrderView parse(String val) {
		return fromValue(val);
	}

	/**
	 * Identity comparison works because every lookup hands back a registered constant; an object
	 * with equal text made through the protected constructor still compares unequal.
	 */
	public boolean equals(Object obj) {
		return obj == this;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return value;
	}

	public Object readResolve() {
		return fromValue(value);
	}
}
