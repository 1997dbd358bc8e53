/*
 * Request body carrying a single account id, written to JSON under the key AccountId.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

public class AccountRequest  {

	@SerializedName("AccountId")
	private String accountId;

	/**
	 * The no-argument form leaves the id null until setAccountId is called.
	 */
	public AccountRequest() {
		
	}

	public AccountRequest(String aAccountId) {
		accountId = aAccountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

}
