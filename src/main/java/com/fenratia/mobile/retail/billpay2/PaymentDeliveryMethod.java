/*
 * Three registered delivery methods stand in for an enum. Each constructor puts its instance into
 * valuesByName under its name, and fromValue reads it back. equals compares identity, which
 * matches the one-instance-per-name registry.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class PaymentDeliveryMethod {

	protected PaymentDeliveryMethod(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}
	 
	private String value;
	
	public String getValue() {
		return value;
	}
		
	/**
	 * Static fields initialize in order, so this map has to exist before the constants below call
	 * the constructor.
	 */
	private static HashMap valuesByName = new HashMap();
	
	public static final String REGULAR_PAYMENT_NAME = "RegularPayment";
	public static final PaymentDeliveryMethod REGULAR_PAYMENT = new PaymentDeliveryMethod(REGULAR_PAYMENT_NAME);
	
	public static final String OVERNIGHT_CHECK_NAME = "OvernightCheck";
	public static final PaymentDeliveryMethod OVERNIGHT_CHECK = new PaymentDeliveryMethod(OVERNIGHT_CHECK_NAME);
	
	public static final String EXPEDITED_PAYMENT_NAME = "ExpeditedPayment";
	public static final PaymentDeliveryMethod EXPEDITED_PAYMENT = new PaymentDeliveryMethod(EXPEDITED_PAYMENT_NAME);
		
	/**
	 * "OvernightCheck" returns OVERNIGHT_CHECK; an unknown or differently cased name throws
	 * IllegalArgumentException with no message.
	 */
	public static PaymentDeliveryMethod fromValue(String value) { 
		PaymentDeliveryMethod val = (PaymentDeliveryMethod)valuesByName.get(value);
		if ( val == null )
			throw new IllegalArgumentException();
		return val;    
	};
	
	public static PaymentDeliveryMethod parseValue(String value) {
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
