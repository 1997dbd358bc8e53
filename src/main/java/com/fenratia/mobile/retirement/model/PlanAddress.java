/*
 * Holds one labeled mailing address of a plan's contacts, filled by Gson from capitalized keys and
 * read through getters only. Each part is a separate String.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One mailing address of a plan's contacts.
 */
public class PlanAddress implements Serializable {
	@SerializedName("Label")
	private String label;

	@SerializedName("AddressLine1")
	private String addressLine1;

	/**
	 * When the reply has no second or third address line, Gson leaves that field null and its
	 * getter returns null.
	 */
	@SerializedName("AddressLine2")
	private String addressLine2;

	@SerializedName("AddressLine3")
	private String addressLine3;

	@SerializedName("City")
	private String city;

	@SerializedName("State")
	private String state;

	@SerializedName("ZipCode")
	private String zipCode;

	public String getLabel() {
		return label;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getZipCode() {
		return zipCode;
	}
}
