package com.fenratia.mobile.retail.billpay2;

import java.io.Serializable;
import java.util.HashMap;

public class AccountType2 implements Serializable {
    public static final String DDA_CODE = "DDA";
    public static final String MMA_CODE = "MMA";
    public static final String SDA_CODE = "SDA";
    public static final String ILA_CODE = "ILA";
    public static final String IRA_CODE = "IRA";
    public static final String CLA_CODE = "CLA";
    public static final String CCA_CODE = "CCA";
    public static final String LOC_CODE = "LOC";

	private String code;
	
	/**
	 * Every constructor call registers its instance here by code. A second instance with an
	 * existing code replaces the earlier entry.
	 */
	private static HashMap byCode = new HashMap();
	
	protected AccountType2(String code) {
		this.code = code;
		byCode.put(this.code, this);
	}
	
	public String getCode() {
		return code;
	}
	
	/**
	 * This throws IllegalArgumentException for an unregistered code, including null. It never
	 * returns null.
	 */
	public static AccountType2 lookup(String code) {
		AccountType2 found = (AccountType2) byCode.get(code);
		
		if (found == null ) {
			throw new IllegalArgumentException();
		}
		
		return found;
	}
	
	public static AccountType2 parse(String code) {
		return lookup(code);
	}
	
	/**
	 * Only the same instance is equal, and hashCode stays the identity hash to match. A
	 * deserialized copy is swapped for the shared instance by readResolve.
	 */
	@Override
	public boolean equals(Object other) {
		return other == this;
	}
	
	@Override
	public String toString() {
		return code;
	}
	
	/**
	 * This returns the registered instance with this code, or throws IllegalArgumentException if
	 * the code is not registered.
	 */
	public Object resolveInstance() {
		 
		// Returns the shared instance that has the same code
		
		return lookup(this.code);
	}
	
	protected Object readResolve() {
		return resolveInstance();
	}
	
	
	// Static objects. Note we must declare them after
	// we declare the lookup map or it will be null.
	public final static AccountType2 DDA = new AccountType2(DDA_CODE);
    public final static AccountType2 MMA = new AccountType2(MMA_CODE);
    public final static AccountType2 SDA = new AccountType2(SDA_CODE);
    public final static AccountType2 ILA = new AccountType2(ILA_CODE);
    public final static AccountType2 IRA = new AccountType2(IRA_CODE);
    public final static AccountType2 CLA = new AccountType2(CLA_CODE);
    public final static AccountType2 CCA = new AccountType2(CCA_CODE);
    public final static AccountType2 LOC = new AccountType2(LOC_CODE);
}
