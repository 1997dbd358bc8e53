/*
 * Holds one bill payment read from JSON by Gson, with each field bound to the key named in its
 * annotation. It has no setters or constructors, so the fields are filled only by reflection
 * during deserialization and are read back through the getters.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class BillPayment2 {

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

	@SerializedName("Payee")
	private BillerSetup payee;	
	
	@SerializedName("Status")
	private String status;

	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("PaymentDate")
	private Calendar paymentDate;

	/**
	 * Gson matches keys case-sensitively, so this field reads only "Ebillid" and not the "EbillId"
	 * spelling used by PaymentSummary and PaymentRequest2.
	 */
	@SerializedName("Ebillid")
	private String ebillId;

	/**
	 * BigDecimal keeps the decimal digits exactly, so 19.99 stays 19.99 instead of becoming a
	 * nearby binary double.
	 */
	@SerializedName("Amount")
	private BigDecimal amount;

	/**
	 * The flags use Boolean rather than boolean, so a key missing from the JSON leaves null, and
	 * unboxing that null in an if statement throws NullPointerException.
	 */
	@SerializedName("IsDetailAvailable")
	private Boolean detailAvailable;

	@SerializedName("IsAutomaticPayment")
	private Boolean automaticPayment;

	@SerializedName("PaymentFee")
	private String paymentFee;

	@SerializedName("ConfirmationNumber")
	private String confirmationNumber;

	@SerializedName("Memo")
	private String memo;

	@SerializedName("IsEBill")
	private Boolean eBillFlag;

	@SerializedName("EBill")
	private BillSummary eBill;

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public BillerSetup getPayee() {
		return payee;
	}
	
	public String getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public Calendar getPaymentDate() {
		return paymentDate;
	}

	public String getEbillId() {
		return ebillId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Boolean getDetailAvailable() {
		return detailAvailable;
	}

	public Boolean getAutomaticPayment() {
		return automaticPayment;
	}

	public String getPaymentFee() {
		return paymentFee;
	}

	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public String getMemo() {
		return memo;
	}

	public Boolean getEBillFlag() {
		return eBillFlag;
	}

	public BillSummary getEBill() {
		return eBill;
	}
}
