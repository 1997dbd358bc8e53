/*
 * Account flags that Gson reads from JSON, keyed by the names in the SerializedName annotations.
 * The boxed Boolean getters can return null when a key is absent, while isBankAccount and
 * isCharitableAccount return false in that case. accountRole is a primitive int, so it stays 0 if
 * its key is missing.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountFlags implements MarketItem, Serializable {

	@SerializedName("AccountRole")
	private int accountRole;
	@SerializedName("IsOcl")
	private Boolean ocl;

	
	@SerializedName("IsActiveTrader")
	private Boolean activeTrader;
	@SerializedName("IsBankAccount")
	private Boolean bankAccount;
	@SerializedName("IsBrokerageAccount")
	private Boolean brokerageAccount;

	@SerializedName("IsCharitableAccount")
	private Boolean charitableAccount;

	public int getAccountRole() {
		return accountRole;
	}

	public Boolean getOcl() {
		return ocl;
	}

	public Boolean getActiveTrader() {
		return activeTrader;
	}

	/**
	 * Treats a missing "IsBankAccount" key as false.
	 * isCharitableAccount behaves the same way.
	 */
	public boolean isBankAccount() {
		return Boolean.TRUE.equals(bankAccount);
	}

	public Boolean getBrokerageAccount() {
		return brokerageAccount;
	}

	public boolean isCharitableAccount() {
		return Boolean.TRUE.equals(charitableAccount);
	}

}
