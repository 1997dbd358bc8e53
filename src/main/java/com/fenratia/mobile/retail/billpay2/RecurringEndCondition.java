/*
 * Three end conditions kept as registered singletons. Construction stores each one in a static map
 * by name, fromValue looks a name up, and equals compares identity.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class RecurringEndCondition {

	/**
	 * Protected, so a subclass could add values; reusing a name would overwrite the earlier entry
	 * that fromValue returns.
	 */
	protected RecurringEndCondition(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Declared above the constants so the map exists when their constructors call put.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String CHANGE_OR_CANCEL_NAME = "ChangeOrCancel";
	public static final RecurringEndCondition CHANGE_OR_CANCEL = new RecurringEndCondition(
			CHANGE_OR_CANCEL_NAME);

	public static final String TOTAL_NUMBER_OF_PAYMENTS_NAME = "TotalNumberOfPayments";
	public static final RecurringEndCondition TOTAL_NUMBER_OF_PAYMENTS = new RecurringEndCondition(
			TOTAL_NUMBER_OF_PAYMENTS_NAME);

	public static final String END_DATE_NAME = "EndDate";
	public static final RecurringEndCondition END_DATE = new RecurringEndCondition(
			END_DATE_NAME);

	/**
	 * "EndDate" yields END_DATE, and "enddate" throws.
	 */
	public static RecurringEndCondition fromValue(String value) {
		RecurringEndCondition val = (RecurringEndCondition) valuesByName
				.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static RecurringEndCondition parseValue(String value) {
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
