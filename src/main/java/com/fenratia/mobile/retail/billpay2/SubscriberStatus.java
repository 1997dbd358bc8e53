/*
 * Seven subscriber states built as registered singletons. The constructor files each one under its
 * name in a static map, fromValue resolves a name, and asValue looks an instance up again by its
 * own name.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class SubscriberStatus {

	protected SubscriberStatus(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Must be declared before the constants, since each one calls put here as static
	 * initialization runs top to bottom.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String ACTIVE_NAME = "Active";
	public static final SubscriberStatus ACTIVE = new SubscriberStatus(
			ACTIVE_NAME);

	public static final String INACTIVE_NAME = "Inactive";
	public static final SubscriberStatus INACTIVE = new SubscriberStatus(
			INACTIVE_NAME);

	public static final String FROZEN_FRAUD_NAME = "FrozenFraud";
	public static final SubscriberStatus FROZEN_FRAUD = new SubscriberStatus(
			FROZEN_FRAUD_NAME);

	public static final String FROZEN_OTHER_NAME = "FrozenOther";
	public static final SubscriberStatus FROZEN_OTHER = new SubscriberStatus(
			FROZEN_OTHER_NAME);

	public static final String CANCELLED_FRAUD_NAME = "CancelledFraud";
	public static final SubscriberStatus CANCELLED_FRAUD = new SubscriberStatus(
			CANCELLED_FRAUD_NAME);

	public static final String CANCELLED_OTHER_NAME = "CancelledOther";
	public static final SubscriberStatus CANCELLED_OTHER = new SubscriberStatus(
			CANCELLED_OTHER_NAME);

	/**
	 * Lookups are exact, so this capital-S spelling must be used and "Unspecified" throws.
	 */
	public static final String UNSPECIFIED_NAME = "UnSpecified";
	public static final SubscriberStatus UNSPECIFIED = new SubscriberStatus(
			UNSPECIFIED_NAME);

	public static SubscriberStatus fromValue(String value) {
		SubscriberStatus val = (SubscriberStatus) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static SubscriberStatus parseValue(String value) {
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

	/**
	 * Looks up this instance's own name, so for each constant it returns that same constant, typed
	 * as Object.
	 */
	public Object asValue() {
		return SubscriberStatus.fromValue(value);
	}
}
