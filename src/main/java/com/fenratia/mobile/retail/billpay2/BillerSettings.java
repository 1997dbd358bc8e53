/*
 * Carries the settings for a biller that the app builds and changes: pending-payment handling, the
 * biller, category, phone and an overnight delivery address. It has an all-argument constructor
 * and a setter for each field, so it is built in code and each setter swaps one reference.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class BillerSettings {
	@SerializedName("ModifyPendingPayments") private Boolean modifyPendingPayments;
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("Category") private String category;
	@SerializedName("PhoneNumber") private String phoneNumber;
	/**
	 * Serialized under the OvernightDeliveryAddress key. Unless the Gson instance is set to
	 * serialize nulls, a null value leaves this key out of the written JSON.
	 */
	@SerializedName("OvernightDeliveryAddress") private Address overnightDeliveryAddress;

	/**
	 * The arguments are assigned in the order listed. category and phoneNumber are both Strings,
	 * so passing them the wrong way round compiles without error.
	 */
	public BillerSettings(Boolean modifyPendingPayments, Biller billerInfo, String category, String phoneNumber, Address overnightDeliveryAddress) {
		this.modifyPendingPayments = modifyPendingPayments;
		this.billerInfo = billerInfo;
		this.category = category;
		this.phoneNumber = phoneNumber;
		this.overnightDeliveryAddress = overnightDeliveryAddress;
	}

	public Boolean getModifyPendingPayments() {
		return modifyPendingPayments;
	}

	public void setModifyPendingPayments(Boolean modifyPendingPayments) {
		this.modifyPendingPayments = modifyPendingPayments;
	}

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

	public Address getOvernightDeliveryAddress() {
		return overnightDeliveryAddress;
	}

	public void setOvernightDeliveryAddress(Address overnightDeliveryAddress) {
		this.overnightDeliveryAddress = overnightDeliveryAddress;
	}
}
