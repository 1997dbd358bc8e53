/*
 * Records the outcome of a submitted payment: the next payment date, the transaction id and a
 * confirmation number. Gson fills these fields, and the class gives read access only.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PaymentConfirmation {
	@SerializedName("NextPaymentDate") private Calendar nextPaymentDate;
	/**
	 * The same TransactionId key appears in PaymentRequest and BillPayment.
	 */
	@SerializedName("TransactionId") private String transactionId;
	@SerializedName("ConfirmationNumber") private String confirmationNumber;

	public PaymentConfirmation() {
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
}
