/*
 * Two registered amount options held in a static map by name. fromValue and parseValue both return
 * the shared instance for a name, so == and equals give the same answer.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

/*
 * Payment amount options: the full amount due or up to a maximum amount
 * 
 */
public class PaymentAmountType {

	protected PaymentAmountType(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}
		
	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Declared before the constants, because each constant's constructor writes into this map
	 * during static initialization.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String FULL_AMOUNT_DUE_NAME = "FullAmountDue";
	public static final PaymentAmountType FULL_AMOUNT_DUE = new PaymentAmountType(
			FULL_AMOUNT_DUE_NAME);

	public static final String MAX_AMOUNT_NAME = "MaxAmount";
	public static final PaymentAmountType MAX_AMOUNT = new PaymentAmountType(
			MAX_AMOUNT_NAME);

	/**
	 * Lookup is exact and case-sensitive: "MaxAmount" returns MAX_AMOUNT, while "maxamount" or any
	 * unlisted name throws IllegalArgumentException.
	 */
	public static PaymentAmountType fromValue(String value) {
		PaymentAmountType val = (PaymentAmountType) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static PaymentAmountType parseValue(String value) {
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
