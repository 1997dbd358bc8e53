/*
 * Carries biller info, a category, a phone number, merchant identifiers and an overnight delivery
 * address, each bound by Gson to its annotated key. Every field has a plain getter and setter that
 * store and return the value as given, with no checks.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class BillerDetails {

	@SerializedName("BillerInfo")
	private Biller billerInfo;
	
	@SerializedName("Category")
	private String category;

	@SerializedName("PhoneNumber")
	private String phoneNumber;

	/**
	 * Integer, so a missing key leaves null rather than 0.
	 */
	@SerializedName("MerchantId")
	private Integer merchantId;

	/**
	 * The ZIP parts are text so leading zeros survive; "02134" held as an Integer would become
	 * 2134.
	 */
	@SerializedName("MerchantZip5")
	private String merchantZip5;

	@SerializedName("MerchantZip4")
	private String merchantZip4;

	@SerializedName("OvernightDeliveryAddress")
	private Address overnightDeliveryAddress;
	
	public Biller getBillerInfo() {
		return billerInfo;
	}

	public void setBillerInfo(Biller billerInfo) {
		this.billerInfo = billerInfo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantZip5() {
		return merchantZip5;
	}

	public void setMerchantZip5(String merchantZip5) {
		this.merchantZip5 = merchantZip5;
	}

	public String getMerchantZip4() {
		return merchantZip4;
	}

	public void setMerchantZip4(String merchantZip4) {
		this.merchantZip4 = merchantZip4;
	}

	public Address getOvernightDeliveryAddress() {
		return overnightDeliveryAddress;
	}

	public void setOvernightDeliveryAddress(Address overnightDeliveryAddress) {
		this.overnightDeliveryAddress = overnightDeliveryAddress;
	}
}
