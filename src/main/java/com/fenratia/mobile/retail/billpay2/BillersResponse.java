/*
 * Gson fills the fields below from the keys named on them, and any key missing from the reply
 * leaves its field null. The getters return the stored arrays directly, without copying them.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Response containing billers, e-bill summaries and bill categories
 */
public class BillersResponse extends ServiceResponse {
	@SerializedName("UpdateTimeStamp") private Calendar updateTimeStamp;
	/**
	 * Read from the Billers key but typed as PaymentInfo entries, so each element has the shape of
	 * PaymentInfo, not of Biller.
	 */
	@SerializedName("Billers") private PaymentInfo[] billers;
	@SerializedName("EBillSummary") private BillSummary[] ebillSummary;
	@SerializedName("Categories") private String[] categories;
	@SerializedName("Messages") private Message2[] messages;
	@SerializedName("EbillsEnabled") private Boolean ebillsEnabled;
	/**
	 * Kept as a BigDecimal, so totals are compared and added without binary rounding.
	 */
	@SerializedName("PendingPaymentsTotal") private BigDecimal pendingPaymentsTotal;

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public PaymentInfo[] getBillers() {
		return billers;
	}

	public BillSummary[] getEbillSummary() {
		return ebillSummary;
	}

	public String[] getCategories() {
		return categories;
	}

	public Message2[] getMessages() {
		return messages;
	}

	public Boolean getEbillsEnabled() {
		return ebillsEnabled;
	}

	public BigDecimal getPendingPaymentsTotal() {
		return pendingPaymentsTotal;
	}
}
