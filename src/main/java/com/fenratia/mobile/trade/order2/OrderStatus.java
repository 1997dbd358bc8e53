/*
 * Models order status as a two-value type-safe enumeration, Open and Closed, registered by text in
 * a static map and found again by fromValue, parse or readResolve.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class OrderStatus implements Serializable {

	public static final String OPEN_LABEL = "Open";
	public static final String CLOSED_LABEL = "Closed";
	private static HashMap valuesByName = new HashMap();

	public static final OrderStatus OPEN = new OrderStatus(OPEN_LABEL);
	public static final OrderStatus CLOSED = new OrderStatus(CLOSED_LABEL);

	private String value;

	protected OrderStatus(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public static OrderStatus fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (OrderStatus) obj;
	}

	public static OrderStatus parse(String val) {
		return fromValue(val);
	}

	/**
	 * Identity equality relies on readResolve returning the registered constant; hashCode hashes
	 * the text, which stays consistent because equal objects share it.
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
