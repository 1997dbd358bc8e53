/*
 * Holds a payment confirmation read from JSON by Gson. Its first ten keys match PaymentRequest2
 * one for one, and it adds a next payment date, a transaction id, a confirmation number and a
 * check number. Because it has only getters, its fields are set solely through deserialization.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentConfirmation2 {

	@SerializedName("BillerId")
	private String billerId;

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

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
	 * The fee is kept as text, so its format is whatever the JSON carries and nothing here parses
	 * it.
	 */
	@SerializedName("PaymentFee")
	private String paymentFee;

	@SerializedName("PaymentDeliveryMethod")
	private PaymentDeliveryMethod deliveryMethod;

	@SerializedName("OvernightDeliveryAddress")
	private Address overnightDeliveryAddress;

	/**
	 * The getters return the held Calendar itself, so a caller that calls add or set on it changes
	 * this object.
	 */
	@SerializedName("NextPaymentDate")
	private Calendar nextPaymentDate;

	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("ConfirmationNumber")
	private String confirmationNumber;

	@SerializedName("CheckNumber")
	private String checkNumber;

	public String getBillerId() {
		return billerId;
	}

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public Calendar getPaymentDate() {
		return paymentDate;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public String getPaymentNote() {
		return paymentNote;
	}

	public String getEbillId() {
		return ebillId;
	}

	public String getPaymentFee() {
		return paymentFee;
	}

	public PaymentDeliveryMethod getDeliveryMethod() {
		return deliveryMethod;
	}

	public Address getOvernightDeliveryAddress() {
		return overnightDeliveryAddress;
	}

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public String getCheckNumber() {
		return checkNumber;
	}
}
