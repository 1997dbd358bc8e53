/*
 * Adapts a BankAccount into the Account2 shape. At construction it copies the routing number,
 * account number, available cash and default flag into its own fields, and it keeps the source for
 * ordering and the nickname. The setters change only the copies, so the copies can drift from the
 * source. Items sort by the source's account number.
 */
package com.fenratia.mobile.retail.billpay2;

import com.fenratia.mobile.account.Account2;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountItem extends Account2 implements Serializable, Comparable {
	
	private static final long SERIAL_ID = 858509292124395442L;
	private static final long serialVersionUID = SERIAL_ID;
	
	/**
	 * Source record; compareAccountNumber and getNickname read this, not the copied fields below.
	 */
	private BankAccount account;

	private String routingNumber;
	private String accountNumber;
	private BigDecimal availableCash;
	private boolean defaultAccount;

    public AccountItem(BankAccount acc) {
        // A null acc throws NullPointerException here, before any field is set.
        super(2, acc.getAccountNumber(), acc.getAccountNumber(), acc.getNickName(), false);
        
        account = acc;
        
		this.routingNumber = acc.getRoutingTransitNumber();
		this.accountNumber = acc.getAccountNumber();
		this.availableCash = acc.getAvailableCash();
		// A missing IsDefaultAccount value (a null Boolean) counts as not default.
		this.defaultAccount = acc.getDefaultAccount() != null ? acc.getDefaultAccount().booleanValue() : false;
    }
    
    /**
     * Reads the source accounts, so setAccountNumber never changes the order. The comparison is
     * lexicographic, e.g. "1002" sorts before "998".
     */
    public int compareAccountNumber(AccountItem rhs) {
        return this.account.getAccountNumber().compareTo(rhs.account.getAccountNumber());
    }
	
	public BankAccount getAccount() {
	    return this.account;
	}
	
	public String getRoutingNumber() {
		return routingNumber;
	}
	
    public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}
    
	public String getDisplayName2() {
		return displayName3;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName3 = displayName;
	}
	
	public String getAccountNumber() {
		return accountNumber;
	}
	
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
	public String getNickname() {
		return account != null ? account.getNickName() : null;
	}

	public String getAccountName() {
		return accountNumber;
	}

	public BigDecimal getAvailableFunds() {
		return availableCash;
	}

	/** An account can fund a payment while it reports cash available. */
	public boolean isAvailable() {
		// Null, zero and negative amounts give false: 0.00 has signum 0, while 12.50 has signum 1.
		return availableCash != null && availableCash.signum() > 0;
	}

	public BigDecimal getAvailableCash() {
		return availableCash;
	}
	
	public void setAvailableCash(BigDecimal availableCash) {
		this.availableCash = availableCash;
	}
	
	public boolean isDefaultAccount() {
		return defaultAccount;
	}
	
	public void setDefaultAccount(boolean defaultAccount) {
		this.defaultAccount = defaultAccount;
	}
	
	
	
    @Override
    public int compareTo(Object o) {
        return compareAccountNumber((AccountItem) o);
    }

    /**
     * Only setDisplayName assigns this, so getDisplayName2 returns null until it is called.
     */
    private String displayName3;
}
