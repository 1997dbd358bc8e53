/*
 * Two recurring amount choices as registered singletons. Each constructor call files its instance
 * in valuesByName under its name, and fromValue returns that instance or throws for anything else.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class RecurringAmountType {

	protected RecurringAmountType(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Must come before the constants, which put themselves into this map while the class
	 * initializes.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String SAME_AMOUNT_NAME = "SameAmount";
	public static final RecurringAmountType SAME_AMOUNT = new RecurringAmountType(
			SAME_AMOUNT_NAME);

	public static final String FINAL_PAYMENT_NAME = "FinalPayment";
	public static final RecurringAmountType FINAL_PAYMENT = new RecurringAmountType(
			FINAL_PAYMENT_NAME);

	/**
	 * "FinalPayment" returns FINAL_PAYMENT; an unlisted or differently cased name throws
	 * IllegalArgumentException.
	 */
	public static RecurringAmountType fromValue(String value) {
		RecurringAmountType val = (RecurringAmountType) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static RecurringAmountType parseValue(String value) {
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
