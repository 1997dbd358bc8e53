/*
 * Request body naming a biller, a bank account, an amount option, a maximum amount and a schedule
 * option, each bound by Gson to its annotated key and set through plain setters that store values
 * unchanged.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BillerPaymentRequest {

	/**
	 * This key is the lowercase "billerId", unlike the capitalized keys elsewhere, and Gson
	 * matches it exactly.
	 */
	@SerializedName("billerId")
	private String billerId;

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

	/**
	 * The "PaymentAmount" key holds a PaymentAmountType choice, not a number; the number travels
	 * separately in maxAmount.
	 */
	@SerializedName("PaymentAmount")
	private PaymentAmountType paymentAmountType;

	@SerializedName("MaxAmount")
	private BigDecimal maxAmount;

	@SerializedName("PaymentSchedule")
	private PaymentScheduleType paymentSchedule;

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

	public PaymentAmountType getPaymentAmountType() {
		return paymentAmountType;
	}

	public void setPaymentAmountType(PaymentAmountType paymentAmountType) {
		this.paymentAmountType = paymentAmountType;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(BigDecimal maxAmount) {
		this.maxAmount = maxAmount;
	}

	public PaymentScheduleType getPaymentSchedule() {
		return paymentSchedule;
	}

	public void setPaymentSchedule(PaymentScheduleType paymentSchedule) {
		this.paymentSchedule = paymentSchedule;
	}
}
