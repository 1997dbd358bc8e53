/*
 * Gson-mapped pair of client id and account type, whose JSON names come from SerializedName; e.g.
 * clientId is written as "ClientId".
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

public class DepositAccount {
	@SerializedName("ClientId")
	private String clientId;

	@SerializedName("AccountType")
	private AccountType accountType;

	public DepositAccount(String clientId, AccountType accountType) {
		this.clientId = clientId;
		this.accountType = accountType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

}
