/*
 * Defines a fixed set of account-type values, each a single instance keyed by its string code, and
 * turns a code back into that instance. Each constructor call stores the new instance in a shared
 * static map, and fromCode and parse look codes up in that map.
 */
package com.fenratia.mobile.domainmodel.accounts;

import java.util.HashMap;

public class AccountType2 {
		
	public final static String INVESTOR_CHECKING_CODE = "InvestorChecking";

	public final static String INVESTOR_SAVINGS_CODE = "InvestorSavings";
	
	public final static String OVERDRAFT_CREDIT_LIMIT_CODE = "OverdraftCreditLimit";

	public final static String HOME_EQUITY_LINE_CODE = "HomeEqtyLineOfCredit";

	public final static String CREDIT_CARD_CODE = "CreditCard";
	
	public final static String MORTGAGE_CODE = "Mortgage";
	
	public final static String QUICKEN_MORTGAGE_CODE="QuickenMortgage";
	
	public final static String QUICKEN_HELOC_CODE="QuickenHeloc";
	
	/**
	 * Must stay declared above the constants: static fields initialize top to bottom, so the
	 * constructors below need this map to exist already.
	 */
	private static HashMap registry = new HashMap();
	
	public static final AccountType2 CHECKING = new AccountType2(INVESTOR_CHECKING_CODE);
	public static final AccountType2 SAVINGS = new AccountType2(INVESTOR_SAVINGS_CODE);
	public static final AccountType2 OVERDRAFT_CREDIT_LIMIT = new AccountType2(OVERDRAFT_CREDIT_LIMIT_CODE);
	public static final AccountType2 HOME_EQUITY_LINE = new AccountType2(HOME_EQUITY_LINE_CODE);
	public static final AccountType2 CREDIT_CARD = new AccountType2(CREDIT_CARD_CODE);
	public static final AccountType2 MORTGAGE = new AccountType2(MORTGAGE_CODE);
	public static final AccountType2 QUICKEN_MORTGAGE = new AccountType2(QUICKEN_MORTGAGE_CODE);
	public static final AccountType2 QUICKEN_HELOC = new AccountType2(QUICKEN_HELOC_CODE);
	
	private String code;

	protected AccountType2(String code) {
		this.code = code;
		// A later instance built with a code already in the map replaces the earlier one for
		// lookups.
		registry.put(this.code, this);
	}
	
	public String getCode(){
		return code;
	}
		
	/**
	 * Lookup is exact and case-sensitive, so "CreditCard" returns CREDIT_CARD, while "creditcard"
	 * or null throws an IllegalArgumentException with no message.
	 */
	public static AccountType2 fromCode(String code) {
		AccountType2 val = (AccountType2)registry.get(code);
		if(val == null){
			throw new IllegalArgumentException();
		}
		return val;
	}
		
	public static AccountType2 parse(String code) {
		return fromCode(code);
	}
	
	@Override
	public String toString(){
		return code;
	}
}
