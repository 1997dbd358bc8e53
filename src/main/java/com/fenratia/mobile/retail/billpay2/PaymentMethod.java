package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

/**
 * This is a closed set of instances keyed by code. Each instance registers itself in
 * instancesByCode when constructed.
 */
public class PaymentMethod {
	public static final String NONE_SPECIFIED_CODE = "NoneSpecified";
	public static final String BANK_CODE = "Bank";
	public static final String CHECK_CODE = "Check";
	public static final String CASH_CODE = "Cash";
	public static final String NOT_PAID_CODE = "NotPaid";
	public static final String OTHER_CODE = "Other";
	public static final String BILLER_WEB_SITE_CODE = "BillerWebSite";
	public static final String PHONE_CODE = "Phone";
	public static final String MAIL_CODE = "Mail";
	public static final String OFFICE_CODE = "Office";
	public static final String ZERO_BALANCE_BILL_CODE = "ZeroBalanceBill";
	public static final String CONTESTED_BILL_CODE = "ContestedBill";

	/**
	 * This must be declared before the constants below. Static initializers run in text order, so
	 * if it came later the map would still be null when the first constructor calls put.
	 */
	private static HashMap instancesByCode = new HashMap();
	public static final PaymentMethod NONE_SPECIFIED = new PaymentMethod(NONE_SPECIFIED_CODE);
	public static final PaymentMethod BANK = new PaymentMethod(BANK_CODE);
	public static final PaymentMethod CHECK = new PaymentMethod(CHECK_CODE);
	public static final PaymentMethod CASH = new PaymentMethod(CASH_CODE);
	public static final PaymentMethod NOT_PAID = new PaymentMethod(NOT_PAID_CODE);
	public static final PaymentMethod OTHER = new PaymentMethod(OTHER_CODE);
	public static final PaymentMethod BILLER_WEB_SITE = new PaymentMethod(BILLER_WEB_SITE_CODE);
	public static final PaymentMethod PHONE = new PaymentMethod(PHONE_CODE);
	public static final PaymentMethod MAIL = new PaymentMethod(MAIL_CODE);
	public static final PaymentMethod OFFICE = new PaymentMethod(OFFICE_CODE);
	public static final PaymentMethod ZERO_BALANCE_BILL = new PaymentMethod(ZERO_BALANCE_BILL_CODE);
	public static final PaymentMethod CONTESTED_BILL = new PaymentMethod(CONTESTED_BILL_CODE);

	private String code;

	/*
	 * Constructors
	 */

	protected PaymentMethod(String code) {
		this.code = code;

		// A second instance with an existing code replaces the earlier entry in the map. After
		// that, fromCode returns the newer object.
		instancesByCode.put(this.code, this);
	}

	/*
	 * Properties
	 */

	public String getCode() {
		return code;
	}

	/**
	 * Returns the PaymentMethod registered under the given code, which should be one of the code constants of this
	 * class (such as {@link #NONE_SPECIFIED_CODE}).
	 *
	 * @param code
	 *            The code.
	 * @throws java.lang.IllegalArgumentException
	 *             if no PaymentMethod has the given code.
	 * @return The PaymentMethod.
	 */
	public static PaymentMethod fromCode(String code) {
		// The lookup is an exact, case-sensitive match, so "bank" does not find BANK.
		PaymentMethod paymentMethod = (PaymentMethod) instancesByCode.get(code);

		if (paymentMethod == null)
			throw new IllegalArgumentException();

		return paymentMethod;
	}

	/**
	 * Returns the PaymentMethod for the given code. This method behaves the same way as {@link #fromCode(String)}.
	 *
	 * @param code
	 *            The code.
	 * @throws java.lang.IllegalArgumentException
	 *             if no PaymentMethod has the given code.
	 * @return The PaymentMethod.
	 */
	public static PaymentMethod valueOf(String code) {
		return fromCode(code);
	}

	@Override
	public boolean equals(Object object) {
		// Equality is identity, which is correct only because each code maps to a single
		// registered instance. hashCode stays Object's identity hash, which is consistent with
		// this.
		return (object == this);
	}

	@Override
	public String toString() {
		return code;
	}
}
