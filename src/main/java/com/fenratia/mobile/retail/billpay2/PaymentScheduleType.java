/*
 * Two schedule choices kept as registered singletons. The constructor adds each one to
 * valuesByName, fromValue maps a name back to its instance, and equals is identity.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class PaymentScheduleType {

	protected PaymentScheduleType(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;
	
	public String getValue() {
		return value;
	}
		
	/**
	 * Must precede the constants, which write into this map as they are built during class
	 * initialization.
	 */
	private static HashMap valuesByName = new HashMap();
	
	public static final String DUE_DATE_NAME = "DueDate";
	public static final PaymentScheduleType DUE_DATE = new PaymentScheduleType(DUE_DATE_NAME);
	
	public static final String EARLIEST_DATE_NAME = "EarliestDate";
	public static final PaymentScheduleType EARLIEST_DATE = new PaymentScheduleType(EARLIEST_DATE_NAME);
			
	/**
	 * "EarliestDate" returns EARLIEST_DATE; "earliestdate" throws IllegalArgumentException.
	 */
	public static PaymentScheduleType fromValue(String value) { 
		PaymentScheduleType val = (PaymentScheduleType)valuesByName.get(value);
		if ( val == null )
			throw new IllegalArgumentException();
		return val;    
	};
	
	public static PaymentScheduleType parseValue(String value) {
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
