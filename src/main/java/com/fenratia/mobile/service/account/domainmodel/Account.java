package com.fenratia.mobile.service.account.domainmodel;

import java.io.Serializable;
import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

/**
 * Root class for all account objects
 */
public class Account implements Serializable {
    private static final long serialVersionUID = -6272112830099105165L;

    private int accountType;
    private String accountName;
    private BigDecimal accountValue;

    /**
     * Only the BigDecimal inside the holder is kept. A null holder leaves the value null, which
     * marks value information as unavailable.
     */
    public Account(int accountType, String accountName, CurrencyHolder accountValue) {
        this.accountType = accountType;
        this.accountName = accountName;

        if (accountValue != null) {
            this.accountValue = accountValue.getValue();
        }
    }

    public Account(int accountType, String accountName) {
        this(accountType, accountName, null);
    }

    /**
     * Returns true if this account has value information available for it.
     */
    public boolean isValueInformationAvailable() {
        return (accountValue != null);
    }

    /**
     * Returns the type of the account.
     */
    public int getAccountType() {
        return accountType;
    }

    /**
     * Returns the name of the account.
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the account name as it would appear in summary lists.
     */
    public String getSummaryAccountName() {
        // Here this is the same as the account name. BrokerageAccount overrides it with a separate
        // summary name.
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Returns the account value for this account. If the value is not available, returns null.
     */
    public BigDecimal getAccountValue() {
        return accountValue;
    }

    public void setAccountValue(BigDecimal accountValue) {
        this.accountValue = accountValue;
    }
	
	public void setAccountValue(CurrencyHolder accountValue) {
		// A null holder clears the stored value, so isValueInformationAvailable becomes false.
		setAccountValue(accountValue == null ? null : accountValue.getValue());
	}

    /**
     * Returns the account name as it would appear in drill-down views.
     */
    public String getHeaderAccountName() {
        return accountName;
    }
}
