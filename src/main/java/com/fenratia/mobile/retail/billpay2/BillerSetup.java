/*
 * Holds a biller's setup data read from JSON: category, cut-off, earliest and next payment dates,
 * address details and e-bill, auto-pay, paper and recurring flags. There is only a no-argument
 * constructor and no setters, so after Gson has filled the fields an instance cannot be changed
 * through this class. Every field is nullable, and each Boolean can be true, false or null.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class BillerSetup {
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("Category") private String category;
	/**
	 * A Calendar, so the cut-off carries a time of day as well as a date.
	 */
	@SerializedName("CutOffTime") private Calendar cutOffTime;
	/**
	 * EarliestPaymentDate and NextPaymentDate come from separate keys. This class does not check
	 * or enforce how the two relate.
	 */
	@SerializedName("EarliestPaymentDate") private Calendar earliestPaymentDate;
	@SerializedName("NextPaymentDate") private Calendar nextPaymentDate;
	@SerializedName("AddressOnFile") private Boolean addressOnFile;
	@SerializedName("IsAutoPayEnabled") private Boolean isAutoPayEnabled;
	@SerializedName("IsEbillCapable") private Boolean isEbillCapable;
	@SerializedName("IsEbillEnabled") private Boolean isEbillEnabled;
	@SerializedName("IsPaperPaymentsEnabled") private Boolean isPaperPaymentsEnabled;
	@SerializedName("IsRecurringModelEnabled") private Boolean isRecurringModelEnabled;
	@SerializedName("Address") private Address address;
	@SerializedName("PhoneNumber") private String phoneNumber;

	public BillerSetup() {
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}

	public String getCategory() {
		return category;
	}

	public Calendar getCutOffTime() {
		return cutOffTime;
	}

	public Calendar getEarliestPaymentDate() {
		return earliestPaymentDate;
	}

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}

	public Boolean getAddressOnFile() {
		return addressOnFile;
	}

	public Boolean getIsAutoPayEnabled() {
		return isAutoPayEnabled;
	}

	public Boolean getIsEbillCapable() {
		return isEbillCapable;
	}

	public Boolean getIsEbillEnabled() {
		return isEbillEnabled;
	}

	public Boolean getIsPaperPaymentsEnabled() {
		return isPaperPaymentsEnabled;
	}

	public Boolean getIsRecurringModelEnabled() {
		return isRecurringModelEnabled;
	}

	public Address getAddress() {
		return address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
