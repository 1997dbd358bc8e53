/*
 * Names the four security types as a type-safe enumeration. Each constant registers its text in a
 * static map while the class initializes, and fromValue, parse and readResolve return the
 * registered constants, which lets equals compare by identity.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class SecurityType implements Serializable {

	public static final String EQUITY_LABEL = "Equity";
	public static final String MUTUAL_FUNDS_LABEL = "MutualFunds";
	public static final String OPTION_LABEL = "Option";
	public static final String FIXED_INCOME_LABEL = "FixedIncome";
	private static HashMap valuesByName = new HashMap();

	public static final SecurityType EQUITY = new SecurityType(EQUITY_LABEL);
	public static final SecurityType MUTUAL_FUNDS = new SecurityType(MUTUAL_FUNDS_LABEL);
	public static final SecurityType OPTION = new SecurityType(OPTION_LABEL);
	public static final SecurityType FIXED_INCOME = new SecurityType(FIXED_INCOME_LABEL);

	private String value;

	protected SecurityType(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Lookup is exact on the text; unknown text, another letter case or null throws
	 * IllegalArgumentException without a message.
	 */
	public static SecurityType fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (SecurityType) obj;
	}

	public static SecurityType parse(String val) {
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

	/**
	 * Keeps deserialized objects equal to the constants under identity equals.
	 */
	public Object readResolve() {
		return fromValue(value);
	}
}
