/*
 * Request body for a recurring payment series, filled through setters and bound by Gson to the
 * annotated keys. Amounts are BigDecimal, and the choices use the registered PaymentFrequency,
 * RecurringAmountType and RecurringEndCondition instances. The initial and final dates are plain
 * strings. Setters store values as given, with no checks between related fields.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RecurringPaymentRequest {

	@SerializedName("BillerId")
	private String billerId;

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

	@SerializedName("PaymentAmount")
	private BigDecimal paymentAmount;

	/**
	 * A separate amount from paymentAmount; no code here derives one from the other.
	 */
	@SerializedName("FinalAmount")
	private BigDecimal finalAmount;

	@SerializedName("PaymentFrequency")
	private PaymentFrequency paymentFrequency;

	/**
	 * Although the key says details, it carries a RecurringAmountType choice such as SAME_AMOUNT
	 * or FINAL_PAYMENT.
	 */
	@SerializedName("RecurringPaymentDetails")
	private RecurringAmountType recurringPaymentDetails;

	/**
	 * Holds a RecurringEndCondition choice, while the related numberOfPayments and
	 * finalPaymentDate are set independently.
	 */
	@SerializedName("SendPaymentsUntil")
	private RecurringEndCondition sendPaymentsUntil;

	/**
	 * Dates here are strings, unlike the Calendar fields elsewhere, so their format is whatever
	 * the caller sets.
	 */
	@SerializedName("InitialPaymentDate")
	private String initialPaymentDate;

	@SerializedName("PaymentMemo")
	private String paymentMemo;

	/**
	 * Integer, so leaving it unset keeps null rather than 0, and unboxing that null throws
	 * NullPointerException.
	 */
	@SerializedName("NumberOfPayments")
	private Integer numberOfPayments;

	@SerializedName("FinalPaymentDate")
	private String finalPaymentDate;

	public String getBillerId() {
		return billerId;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public BigDecimal getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(BigDecimal finalAmount) {
		this.finalAmount = finalAmount;
	}

	public PaymentFrequency getPaymentFrequency() {
		return paymentFrequency;
	}

	public void setPaymentFrequency(PaymentFrequency paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}

	public RecurringAmountType getRecurringPaymentDetails() {
		return recurringPaymentDetails;
	}

	public void setRecurringPaymentDetails(
			RecurringAmountType recurringPaymentDetails) {
		this.recurringPaymentDetails = recurringPaymentDetails;
	}

	public RecurringEndCondition getSendPaymentsUntil() {
		return sendPaymentsUntil;
	}

	public void setSendPaymentsUntil(RecurringEndCondition sendPaymentsUntil) {
		this.sendPaymentsUntil = sendPaymentsUntil;
	}

	public String getInitialPaymentDate() {
		return initialPaymentDate;
	}

	public void setInitialPaymentDate(String initialPaymentDate) {
		this.initialPaymentDate = initialPaymentDate;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public Integer getNumberOfPayments() {
		return numberOfPayments;
	}

	public void setNumberOfPayments(Integer numberOfPayments) {
		this.numberOfPayments = numberOfPayments;
	}

	public String getFinalPaymentDate() {
		return finalPaymentDate;
	}

	public void setFinalPaymentDate(String finalPaymentDate) {
		this.finalPaymentDate = finalPaymentDate;
	}
}
