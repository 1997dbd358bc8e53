/*
 * Lists the five security categories, including the AllSecurities choice, as a type-safe
 * enumeration registered by text in a static map when the class initializes. Lookups by fromValue
 * or parse, and readResolve after deserialization, all hand back the registered constants.
 */
package com.fenratia.mobile.trade.order2;

import java.io.Serializable;
import java.util.HashMap;

public class SecurityCategory implements Serializable {

	public static final String STOCKS_AND_ETFS_LABEL = "StocksAndEtfs";
	public static final String OPTIONS_LABEL = "Options";
	public static final String MUTUAL_FUNDS_LABEL = "MutualFunds";
	public static final String FIXED_INCOME_LABEL = "FixedIncome";
	public static final String ALL_SECURITIES_LABEL = "AllSecurities";
	/**
	 * Kept above the constants so it exists when their constructors register them.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final SecurityCategory STOCKS_AND_ETFS = new SecurityCategory(STOCKS_AND_ETFS_LABEL);
	public static final SecurityCategory OPTIONS = new SecurityCategory(OPTIONS_LABEL);
	public static final SecurityCategory MUTUAL_FUNDS = new SecurityCategory(MUTUAL_FUNDS_LABEL);
	public static final SecurityCategory FIXED_INCOME = new SecurityCategory(FIXED_INCOME_LABEL);
	public static final SecurityCategory ALL_SECURITIES = new SecurityCategory(ALL_SECURITIES_LABEL);

	private String value;

	protected SecurityCategory(String val) {
		value = val;
		valuesByName.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public static SecurityCategory fromValue(String val) {
		Object obj = valuesByName.get(val);
		if (obj == null) {
			throw new IllegalArgumentException();
		}

		return (SecurityCategory) obj;
	}

	public static SecurityCategory parse(String val) {
		return fromValue(val);
	}

	/**
	 * Identity equality paired with a hash of the text: the two agree because equal objects are
	 * the same object and so share their text.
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
