/*
 * Three status filters as registered singleton values. Construction records each one in a static
 * name map, fromValue and parseValue return the shared instance for a name, and toString returns
 * that name.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class PaymentStatusFilter {

	protected PaymentStatusFilter(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Declared before the constants because they register themselves here as the class
	 * initializes; if it were moved below them it would still be null at that point.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String ALL_NAME = "All";
	public static final PaymentStatusFilter ALL = new PaymentStatusFilter(
			ALL_NAME);

	public static final String PENDING_NAME = "Pending";
	public static final PaymentStatusFilter PENDING = new PaymentStatusFilter(
			PENDING_NAME);

	public static final String HISTORICAL_NAME = "Historical";
	public static final PaymentStatusFilter HISTORICAL = new PaymentStatusFilter(
			HISTORICAL_NAME);

	/**
	 * An unlisted name such as "all" throws IllegalArgumentException.
	 */
	public static PaymentStatusFilter fromValue(String value) {
		PaymentStatusFilter val = (PaymentStatusFilter) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static PaymentStatusFilter parseValue(String value) {
		return fromValue(value);
	};

	@Override
	public boolean equals(Object obj) {
		return obj == this;
	}

	@Override
	public String toString() {
		return value;
	}
}
