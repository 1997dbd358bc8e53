/*
 * Holds one page of payment history read by Gson: the date window and filters, the payments
 * themselves, and a hasMore flag with a paging token. Because it has only getters, every field
 * comes from deserialization.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PaymentHistory {

	@SerializedName("UpdateTimeStamp")
	private Calendar updateTimeStamp;

	@SerializedName("StartingPaymentDate")
	private Calendar startingPaymentDate;

	@SerializedName("NumberOfDays")
	private Integer numberOfDays;

	@SerializedName("StatusFilter")
	private PaymentStatusFilter statusFilter;

	@SerializedName("SubscriberStatus")
	private SubscriberStatus subscriberStatus;

	/**
	 * The array is returned as held, not copied, and is null when the key is absent.
	 */
	@SerializedName("Payments")
	private BillPayment2[] payments;

	/**
	 * This Boolean may be null, and unboxing it in a loop condition throws NullPointerException.
	 */
	@SerializedName("HasMore")
	private Boolean hasMore;

	@SerializedName("PagingToken")
	private String pagingToken;

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public Calendar getStartingPaymentDate() {
		return startingPaymentDate;
	}

	public Integer getNumberOfDays() {
		return numberOfDays;
	}

	public PaymentStatusFilter getStatusFilter() {
		return statusFilter;
	}

	public SubscriberStatus getSubscriberStatus() {
		return subscriberStatus;
	}

	public BillPayment2[] getPayments() {
		return payments;
	}

	public Boolean getHasMore() {
		return hasMore;
	}

	public String getPagingToken() {
		return pagingToken;
	}
}
