/*
 * Describes one merchant read from JSON: name, number, address, phone and two flags. It exposes
 * getters only and is Serializable so it can be stored or passed as a whole.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields makes older serialized forms unreadable, and serialization fails if the Address held here
 * is not Serializable.
 */
public class Merchant implements Serializable {
	@SerializedName("Name") private String name;
	@SerializedName("MerchantNumber") private Integer merchantNumber;
	@SerializedName("Address") private Address address;
	@SerializedName("PhoneNumber") private String phoneNumber;
	@SerializedName("AddressOnFile") private Boolean addressOnFile;
	@SerializedName("MerchantZipRequired") private Boolean merchantZipRequired;

	public String getName() {
		return name;
	}

	public Integer getMerchantNumber() {
		return merchantNumber;
	}

	public Address getAddress() {
		return address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Boolean getAddressOnFile() {
		return addressOnFile;
	}

	public Boolean getMerchantZipRequired() {
		return merchantZipRequired;
	}

}
