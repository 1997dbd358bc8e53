/*
 * Enumeration-style class: each constant registers itself in a shared map under its code when it
 * is built. fromCode turns a code back into that single instance, and readResolve maps a
 * deserialized copy onto it, so == comparisons keep working.
 */
package com.fenratia.mobile.domainmodel.accounts;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Type of a bank account of the balances summary, keyed by code.
 */
public class BankAccountType implements Serializable {

	/**
	 * Must stay above the constants, because static fields initialize in order and a constant
	 * built first would call put on a null map.
	 */
	private static HashMap registry = new HashMap();

	public static final BankAccountType INVESTOR_CHECKING = new BankAccountType("InvestorChecking");
	public static final BankAccountType INVESTOR_SAVINGS = new BankAccountType("InvestorSavings");
	public static final BankAccountType OVERDRAFT_CREDIT_LIMIT = new BankAccountType("OverdraftCreditLimit");
	public static final BankAccountType HOME_EQTY_LINE_OF_CREDIT = new BankAccountType("HomeEqtyLineOfCredit");
	public static final BankAccountType CREDIT_CARD = new BankAccountType("CreditCard");
	public static final BankAccountType MORTGAGE = new BankAccountType("Mortgage");

	private String code;

	protected BankAccountType(String code) {
		this.code = code;
		registry.put(code, this);
	}

	public static BankAccountType fromCode(String code) {
		BankAccountType val = (BankAccountType) registry.get(code);
		if (val == null) {
			throw new IllegalArgumentException();
		}
		return val;
	}

	public Object readResolve() {
		return fromCode(code);
	}

	public String toString() {
		return code;
	}
}
