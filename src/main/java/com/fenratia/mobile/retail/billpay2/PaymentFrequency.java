/*
 * Nine payment frequencies built as registered constants. The constructor records each one in a
 * static name map, fromValue resolves a name to its shared instance, and toString gives the name
 * back, so fromValue(f.toString()) returns f for each constant.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class PaymentFrequency {

	/**
	 * Protected, so a subclass can add values; a new instance whose name is already taken replaces
	 * the earlier one in the map for lookups.
	 */
	protected PaymentFrequency(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}
		
	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Has to be declared above the constants, because static initializers run in source order and
	 * a put on a null map would fail class initialization.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String WEEKLY_NAME = "Weekly";
	public static final PaymentFrequency WEEKLY = new PaymentFrequency(
			WEEKLY_NAME);

	public static final String EVERY_TWO_WEEKS_NAME = "EveryTwoWeeks";
	public static final PaymentFrequency EVERY_TWO_WEEKS = new PaymentFrequency(
			EVERY_TWO_WEEKS_NAME);

	public static final String EVERY_FOUR_WEEKS_NAME = "EveryFourWeeks";
	public static final PaymentFrequency EVERY_FOUR_WEEKS = new PaymentFrequency(
			EVERY_FOUR_WEEKS_NAME);

	public static final String TWICE_A_MONTH_NAME = "TwiceAMonth";
	public static final PaymentFrequency TWICE_A_MONTH = new PaymentFrequency(
			TWICE_A_MONTH_NAME);

	public static final String MONTHLY_NAME = "Monthly";
	public static final PaymentFrequency MONTHLY = new PaymentFrequency(
			MONTHLY_NAME);

	public static final String EVERY_TWO_MONTHS_NAME = "EveryTwoMonths";
	public static final PaymentFrequency EVERY_TWO_MONTHS = new PaymentFrequency(
			EVERY_TWO_MONTHS_NAME);

	public static final String EVERY_THREE_MONTHS_NAME = "EveryThreeMonths";
	public static final PaymentFrequency EVERY_THREE_MONTHS = new PaymentFrequency(
			EVERY_THREE_MONTHS_NAME);

	public static final String EVERY_SIX_MONTHS_NAME = "EverySixMonths";
	public static final PaymentFrequency EVERY_SIX_MONTHS = new PaymentFrequency(
			EVERY_SIX_MONTHS_NAME);

	public static final String ANNUALLY_NAME = "Annually";
	public static final PaymentFrequency ANNUALLY = new PaymentFrequency(
			ANNUALLY_NAME);

	/**
	 * Exact, case-sensitive match: "TwiceAMonth" yields TWICE_A_MONTH, while "twiceamonth" throws
	 * IllegalArgumentException.
	 */
	public static PaymentFrequency fromValue(String value) {
		PaymentFrequency val = (PaymentFrequency) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static PaymentFrequency parseValue(String value) {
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
