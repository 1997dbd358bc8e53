/*
 * Builds the payment that the app sends: transaction id, source bank account, amount, date, memo,
 * note and e-bill id. It starts empty through the no-argument constructor and is filled field by
 * field with setters before Gson writes it out under the keys named on each field.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Nothing in this class checks its values. A null amount, a negative amount or a missing bank
 * account is stored exactly as given.
 */
public class PaymentRequest {
	/**
	 * Shares the TransactionId key with BillPayment and PaymentConfirmation, so the same
	 * identifier can be carried from request to confirmation.
	 */
	@SerializedName("TransactionId") private String transactionId;
	@SerializedName("BankAccount") private BankAccount bankAccount;
	@SerializedName("PaymentAmount") private BigDecimal paymentAmount;
	/**
	 * A Calendar is mutable. Changing the instance after setPaymentDate also changes this request,
	 * because the setter keeps the reference it is given.
	 */
	@SerializedName("PaymentDate") private Calendar paymentDate;
	@SerializedName("PaymentMemo") private String paymentMemo;
	@SerializedName("PaymentNote") private String paymentNote;
	/**
	 * Uses the key EbillId, whose casing differs from the EBillId key in EbillUpdate.
	 */
	@SerializedName("EbillId") private String ebillId;

	public PaymentRequest() {
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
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

	public Calendar getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Calendar paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public String getPaymentNote() {
		return paymentNote;
	}

	public void setPaymentNote(String paymentNote) {
		this.paymentNote = paymentNote;
	}

	public String getEbillId() {
		return ebillId;
	}

	public void setEbillId(String ebillId) {
		this.ebillId = ebillId;
	}

}
