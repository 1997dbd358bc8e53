/*
 * Read-only view of one automatic payment setup as returned in JSON: the funding BankAccount, the
 * Biller, schedule, limits, memo, alert flags and a markup string. There is no constructor with
 * arguments and no setter, so values arrive only through Gson deserialisation, which writes the
 * private fields directly.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class AutoPayDetail {
	
	@SerializedName("Account")
	private BankAccount account;
	
	/**
	 * Amounts and dates are kept as the raw strings from the response, so callers must parse them
	 * and handle whatever format they hold.
	 */
	@SerializedName("Amount")
	private String amount;
	
	@SerializedName("BillerInfo")
	private Biller billerInfo;
	
	@SerializedName("FinalPaymentAmount")
	private String finalPaymentAmount;
	
	@SerializedName("FinalPaymentDate")
	private String finalPaymentDate;
	
	@SerializedName("Frequency")
	private String frequency;
	
	@SerializedName("MaxAuthorizedAmount")
	private String maxAuthorizedAmount;
	
	@SerializedName("Memo")
	private String memo;
	
	@SerializedName("NextPaymentDate")
	private String nextPaymentDate;
	
	/**
	 * This wrapper type, like the Boolean flags below, stays null when its key is absent, so
	 * unboxing without a check can throw NullPointerException.
	 */
	@SerializedName("NumberOfPayments")
	private Integer numberOfPayments;
	
	@SerializedName("PaymentDetails")
	private String paymentDetails;
	
	@SerializedName("SendPaymentsUntil")
	private String sendPaymentsUntil;
	
	@SerializedName("PaymentPendingAlert")
	private Boolean paymentPendingAlert;
	
	@SerializedName("PaymentSentAlert")
	private Boolean paymentSentAlert;
	
	@SerializedName("LastPaymentAlert")
	private Boolean lastPaymentAlert;
	
	/**
	 * The string is passed through unchanged; nothing here escapes or checks its content.
	 */
	@SerializedName("AutoPayDetailHTML")
	private String autoPayDetailHtml;
	
	@SerializedName("IsRecurringPay")
	private Boolean isRecurringPay;

	public BankAccount getAccount() {
		return account;
	}

	public String getAmount() {
		return amount;
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}

	public String getFinalPaymentAmount() {
		return finalPaymentAmount;
	}

	public String getFinalPaymentDate() {
		return finalPaymentDate;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getMaxAuthorizedAmount() {
		return maxAuthorizedAmount;
	}

	public String getMemo() {
		return memo;
	}

	public String getNextPaymentDate() {
		return nextPaymentDate;
	}

	public Integer getNumberOfPayments() {
		return numberOfPayments;
	}

	public String getPaymentDetails() {
		return paymentDetails;
	}

	public String getSendPaymentsUntil() {
		return sendPaymentsUntil;
	}

	public Boolean getPaymentPendingAlert() {
		return paymentPendingAlert;
	}

	public Boolean getPaymentSentAlert() {
		return paymentSentAlert;
	}

	public Boolean getLastPaymentAlert() {
		return lastPaymentAlert;
	}

	public String getAutoPayDetailHtml() {
		return autoPayDetailHtml;
	}

	public Boolean getIsRecurringPay() {
		return isRecurringPay;
	}
	
}
