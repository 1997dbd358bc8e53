/*
 * Summarises one biller's next and most recent payments, read from JSON, together with a count and
 * a status string. Only nextPaymentDate has a setter, so it is the one field callers can replace
 * after parsing.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentInfo {
	
	@SerializedName("BillerInfo")
	private Biller biller;
	
	@SerializedName("NextPaymentAmount")
	private BigDecimal nextPaymentAmount;
	
	/**
	 * Calendar objects are mutable and returned as is, so a caller that changes one alters this
	 * object's state.
	 */
	@SerializedName("NextPaymentDate")
	private Calendar nextPaymentDate;
	
	@SerializedName("RecentlyPaidDate")
	private Calendar recentlyPaidDate;
	
	@SerializedName("RecentlyPaidAmount")
	private BigDecimal recentlyPaidAmount;
	
	/**
	 * Null when the key is absent; check before unboxing.
	 */
	@SerializedName("MorePayments")
	private Integer morePayments;
	
	@SerializedName("Status")
	private String status;

	public Biller getBiller() {
		return biller;
	}

	public BigDecimal getNextPaymentAmount() {
		return nextPaymentAmount;
	}

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}
	
	public void setNextPaymentDate(Calendar nextPaymentDate) {
	    this.nextPaymentDate = nextPaymentDate;
	}

	public Calendar getRecentlyPaidDate() {
		return recentlyPaidDate;
	}

	public BigDecimal getRecentlyPaidAmount() {
		return recentlyPaidAmount;
	}

	public Integer getMorePayments() {
		return morePayments;
	}

	public String getStatus() {
		return status;
	}
}
