/*
 * Reports what a biller allows and what is already set up for it: e-bill, auto-pay and recurring
 * support, payment and cut-off dates, address and phone, pending-payment and e-bill indicators,
 * and messages. Gson sets every field from its key and the class exposes only getters. Each
 * Boolean is boxed and stays null when its key is missing, so a caller sees three states, not two.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class BillerEligibility extends ServiceResponse {
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("Category") private String category;
	/**
	 * IsEbillCapable and IsEbillEnabled are separate keys, so a biller can report that it supports
	 * e-bills without e-bills being turned on.
	 */
	@SerializedName("IsEbillCapable") private Boolean isEbillCapable;
	@SerializedName("IsEbillEnabled") private Boolean isEbillEnabled;
	@SerializedName("IsAutoPayEnabled") private Boolean isAutoPayEnabled;
	@SerializedName("IsRecurringModelEnabled") private Boolean isRecurringModelEnabled;
	@SerializedName("EarliestPaymentDate") private Calendar earliestPaymentDate;
	@SerializedName("NextPaymentDate") private Calendar nextPaymentDate;
	/**
	 * Typed as a Calendar, so any time of day that Gson restores is kept along with the date.
	 */
	@SerializedName("CutOffTime") private Calendar cutOffTime;
	@SerializedName("AddressOnFile") private Boolean addressOnFile;
	@SerializedName("IsPaperPaymentsEnabled") private Boolean isPaperPaymentsEnabled;
	@SerializedName("PendingPaymentsInd") private Boolean pendingPaymentsInd;
	@SerializedName("EbillInd") private Boolean ebillInd;
	@SerializedName("Address") private Address address;
	@SerializedName("PhoneNumber") private String phoneNumber;
	@SerializedName("Messages") private Message2[] messages;
	/**
	 * Not the same as IsRecurringModelEnabled. That flag reports whether recurring payments are
	 * allowed, while this one reports whether one already exists.
	 */
	@SerializedName("IsRecurringPayExists") private Boolean isRecurringPayExists;

	public BillerEligibility() {
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}

	public String getCategory() {
		return category;
	}

	public Boolean getIsEbillCapable() {
		return isEbillCapable;
	}

	public Boolean getIsEbillEnabled() {
		return isEbillEnabled;
	}

	public Boolean getIsAutoPayEnabled() {
		return isAutoPayEnabled;
	}

	public Boolean getIsRecurringModelEnabled() {
		return isRecurringModelEnabled;
	}

	public Calendar getEarliestPaymentDate() {
		return earliestPaymentDate;
	}

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}

	public Calendar getCutOffTime() {
		return cutOffTime;
	}

	public Boolean getAddressOnFile() {
		return addressOnFile;
	}

	public Boolean getIsPaperPaymentsEnabled() {
		return isPaperPaymentsEnabled;
	}

	public Boolean getPendingPaymentsInd() {
		return pendingPaymentsInd;
	}

	public Boolean getEbillInd() {
		return ebillInd;
	}

	public Address getAddress() {
		return address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Message2[] getMessages() {
		return messages;
	}

	public Boolean getIsRecurringPayExists() {
		return isRecurringPayExists;
	}
}
