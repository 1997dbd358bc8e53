/*
 * Holds a short record of one payment read by Gson. Unlike BillPayment2 it carries a model id, but
 * no check number, fee or e-bill details. It has only getters, so every value comes from
 * deserialization.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentSummary {

	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("Status")
	private String status;

	@SerializedName("Amount")
	private BigDecimal amount;

	@SerializedName("PaymentDate")
	private Calendar paymentDate;

	@SerializedName("Payee")
	private BillerSetup payee;

	@SerializedName("BankAccount")
	private BankAccount bankAccount;

	/**
	 * The key "EbillId" here differs in case from BillPayment2's "Ebillid", and Gson matches keys
	 * exactly.
	 */
	@SerializedName("EbillId")
	private String ebillId;

	@SerializedName("IsAutomaticPayment")
	private Boolean automaticPayment;

	/**
	 * Uses the same "ModelId" key as ModelPaymentResult.
	 */
	@SerializedName("ModelId")
	private String modelId;

	@SerializedName("ConfirmationNumber")
	private String confirmationNumber;

	@SerializedName("Memo")
	private String memo;

	public String getTransactionId() {
		return transactionId;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Calendar getPaymentDate() {
		return paymentDate;
	}

	public BillerSetup getPayee() {
		return payee;
	}

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public String getEbillId() {
		return ebillId;
	}

	public Boolean getAutomaticPayment() {
		return automaticPayment;
	}

	public String getModelId() {
		return modelId;
	}

	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public String getMemo() {
		return memo;
	}
}
