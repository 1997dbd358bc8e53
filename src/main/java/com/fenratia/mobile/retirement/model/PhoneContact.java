package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One phone row of a plan's contacts: its label and the number to dial.
 */
public class PhoneContact implements Serializable {
	@SerializedName("Label")
	private String label;

	@SerializedName("Number")
	private String number;

	public String getLabel() {
		return label;
	}

	public String getNumber() {
		return number;
	}
}
