/*
 * Gives the two quantity units, Shares and Contracts, as a type-safe enumeration whose constants
 * register by text in a static map when the class initializes, so fromValue, parse and readResolve
 * return those same objects.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class QuantityUnit implements Serializable {

	public static final String SHARES_LABEL = "Shares";
	public static final String CONTRACTS_LABEL = "Contracts";
	private static HashMap valuesByName = new HashMap();

	public static final QuantityUnit SHARES = new QuantityUnit(SHARES_LABEL);
	public static final QuantityUnit CONTRACTS = new QuantityUnit(CONTRACTS_LABEL);

	private String value;

	protected QuantityUnit(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Matches text exactly; anything else, such as shares in lower case or null, throws
	 * IllegalArgumentException.
	 */
	public static QuantityUnit fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (QuantityUnit) obj;
	}

	public static QuantityUnit parse(String val) {
		return fromValue(val);
	}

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
