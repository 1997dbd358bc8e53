/*
 * Request body for the bank balance POST; Gson writes the one account id under the BankAcctId key.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

public class BankAccountRequest {

	@SerializedName("BankAcctId")
	private String bankAcctId;

	public BankAccountRequest(String bankAcctId) {
		super();
		this.bankAcctId = bankAcctId;
	}

	public String getBankAcctId() {
		return bankAcctId;
	}
}
