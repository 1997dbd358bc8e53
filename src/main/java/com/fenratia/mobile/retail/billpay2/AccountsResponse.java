/*
 * Holds the bank accounts and messages read from a JSON reply. Gson fills both arrays from the
 * Accounts and Messages keys, and an array stays null when its key is absent.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class AccountsResponse extends ServiceResponse {
	@SerializedName("Accounts") private BankAccount[] accounts;
	@SerializedName("Messages") private Message2[] messages;

	public AccountsResponse() {
	}

	/**
	 * Returns the stored array itself, so a change to an element is seen by every holder of this
	 * response.
	 */
	public BankAccount[] getAccounts() {
		return accounts;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
