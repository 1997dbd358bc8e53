package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One phone row of a plan's contacts: its label, the number to dial and the plan account it
 * serves.
 */
public class PhoneContact implements Serializable {
	@SerializedName("Label")
	private String label;

	@SerializedName("Number")
	private String number;

	@SerializedName("AccountNumber")
	private String accountNumber;

	public String getLabel() {
		return label;
	}

	public String getNumber() {
		return number;
	}

	public String getAccountNumber() {
		return accountNumber;
	}
}
