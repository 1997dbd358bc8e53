/*
 * Describes a funding account as read from JSON through Gson, with no setters. AccountItem copies
 * these values into its own fields for display and sorting.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class BankAccount implements Serializable {

	@SerializedName("RoutingTransitNumber")
	private String routingTransitNumber;
	
	@SerializedName("AccountType")
	private AccountType2 accountType;
	
	@SerializedName("AccountNumber")
	private String accountNumber;
	
	@SerializedName("NickName")
	private String nickName;
	
	/**
	 * BigDecimal keeps the cash amount exact, avoiding binary floating-point rounding.
	 */
	@SerializedName("AvailableCash")
	private BigDecimal availableCash;
	
	/**
	 * Boxed, so an absent key stays null; AccountItem treats null as not default.
	 */
	@SerializedName("IsDefaultAccount")
	private Boolean defaultAccount;

	public String getRoutingTransitNumber() {
		return routingTransitNumber;
	}

	public AccountType2 getAccountType() {
		return accountType;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getNickName() {
		return nickName;
	}

	public BigDecimal getAvailableCash() {
		return availableCash;
	}
	
	public Boolean getDefaultAccount() {
		return defaultAccount;
	}
}
