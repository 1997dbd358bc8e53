/*
 * Request body for a single payment, filled by callers through setters and bound by Gson to the
 * annotated keys. The setters store each value as given without checks. PaymentConfirmation2 reads
 * back the same ten keys.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentRequest2 {

	@SerializedName("BillerId")
	private String billerId;

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

	/**
	 * BigDecimal keeps the amount exact. Build it from a string, because new BigDecimal(0.1) holds
	 * the binary approximation rather than 0.1.
	 */
	@SerializedName("PaymentAmount")
	private BigDecimal paymentAmount;

	@SerializedName("PaymentDate")
	private Calendar paymentDate;

	@SerializedName("PaymentMemo")
	private String paymentMemo;

	@SerializedName("PaymentNote")
	private String paymentNote;

	@SerializedName("EbillId")
	private String ebillId;

	/**
	 * The fee is a String, unlike the BigDecimal amount, so any format the caller sets passes
	 * through unchanged.
	 */
	@SerializedName("PaymentFee")
	private String paymentFee;

	@SerializedName("PaymentDeliveryMethod")
	private PaymentDeliveryMethod deliveryMethod;

	/**
	 * Sent under its own key beside the delivery method; nothing in this class ties the address to
	 * OVERNIGHT_CHECK.
	 */
	@SerializedName("OvernightDeliveryAddress")
	private Address overnightDeliveryAddress;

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

	public Calendar getPaymentDate() {
		return paymentDate;
	}

	/**
	 * Keeps the caller's Calendar, so changing that Calendar afterwards also changes this request.
	 */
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

	public String getPaymentFee() {
		return paymentFee;
	}

	public void setPaymentFee(String paymentFee) {
		this.paymentFee = paymentFee;
	}

	public PaymentDeliveryMethod getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(PaymentDeliveryMethod deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public Address getOvernightDeliveryAddress() {
		return overnightDeliveryAddress;
	}

	public void setOvernightDeliveryAddress(
			Address overnightDeliveryAddress) {
		this.overnightDeliveryAddress = overnightDeliveryAddress;
	}
}
