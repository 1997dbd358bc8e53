/*
 * Carries a single bill payment: the biller, payable accounts, amounts, e-bill id, fee, the
 * transaction id, several dates, a memo and e-bill and paper flags, plus messages. Gson reads it
 * from the keys named on each field, and code can also build it through the constructor and edit
 * it with the setters. Every field is nullable, and the setters keep the references they are
 * given.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class BillPayment extends ServiceResponse {
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("BankAccounts") private BankAccount[] bankAccounts;
	@SerializedName("AmountDue") private BigDecimal amountDue;
	@SerializedName("MinAmountDue") private BigDecimal minAmountDue;
	@SerializedName("EbillId") private String ebillId;
	/**
	 * Held as a String while the other money fields are BigDecimal, so fee arithmetic needs a
	 * parse first.
	 */
	@SerializedName("PaymentFee") private String paymentFee;
	@SerializedName("NextPaymentDate") private Calendar nextPaymentDate;
	@SerializedName("Messages") private Message2[] messages;
	/**
	 * The TransactionId key is also used by PaymentRequest and PaymentConfirmation, so the same
	 * identifier can be carried between those objects.
	 */
	@SerializedName("TransactionId") private String transactionId;
	@SerializedName("IsPaperPaymentsInd") private Boolean isPaperPaymentsInd;
	@SerializedName("UpdateTimeStamp") private Calendar updateTimeStamp;
	@SerializedName("DueDate") private Calendar dueDate;
	/**
	 * A separate field from nextPaymentDate and dueDate. The code shown here does nothing to keep
	 * the three dates consistent.
	 */
	@SerializedName("OriginalPaymentDate") private Calendar originalPaymentDate;
	@SerializedName("PaymentMemo") private String paymentMemo;
	@SerializedName("Balance") private BigDecimal balance;
	@SerializedName("IsEbill") private Boolean isEbill;
	/**
	 * Distinct from amountDue, minAmountDue and balance, so the amount actually paid can differ
	 * from any amount the biller states.
	 */
	@SerializedName("PaymentAmount") private BigDecimal paymentAmount;

	/**
	 * The argument order differs from BillDetailResponse. Here messages comes before transactionId
	 * and isPaperPaymentsInd, while there isPaperPaymentsInd precedes messages. Code copied
	 * between the two constructors must be reordered, and the many shared BigDecimal and Calendar
	 * types hide any swaps from the compiler.
	 */
	public BillPayment(Biller billerInfo, BankAccount[] bankAccounts, BigDecimal amountDue, BigDecimal minAmountDue, String ebillId, String paymentFee, Calendar nextPaymentDate, Message2[] messages, String transactionId, Boolean isPaperPaymentsInd, Calendar updateTimeStamp, Calendar dueDate, Calendar originalPaymentDate, String paymentMemo, BigDecimal balance, Boolean isEbill, BigDecimal paymentAmount) {
		this.billerInfo = billerInfo;
		this.bankAccounts = bankAccounts;
		this.amountDue = amountDue;
		this.minAmountDue = minAmountDue;
		this.ebillId = ebillId;
		this.paymentFee = paymentFee;
		this.nextPaymentDate = nextPaymentDate;
		this.messages = messages;
		this.transactionId = transactionId;
		this.isPaperPaymentsInd = isPaperPaymentsInd;
		this.updateTimeStamp = updateTimeStamp;
		this.dueDate = dueDate;
		this.originalPaymentDate = originalPaymentDate;
		this.paymentMemo = paymentMemo;
		this.balance = balance;
		this.isEbill = isEbill;
		this.paymentAmount = paymentAmount;
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}

	public void setBillerInfo(Biller billerInfo) {
		this.billerInfo = billerInfo;
	}

	public BankAccount[] getBankAccounts() {
		return bankAccounts;
	}

	public void setBankAccounts(BankAccount[] bankAccounts) {
		this.bankAccounts = bankAccounts;
	}

	public BigDecimal getAmountDue() {
		return amountDue;
	}

	public void setAmountDue(BigDecimal amountDue) {
		this.amountDue = amountDue;
	}

	public BigDecimal getMinAmountDue() {
		return minAmountDue;
	}

	public void setMinAmountDue(BigDecimal minAmountDue) {
		this.minAmountDue = minAmountDue;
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

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}

	public void setNextPaymentDate(Calendar nextPaymentDate) {
		this.nextPaymentDate = nextPaymentDate;
	}

	public Message2[] getMessages() {
		return messages;
	}

	public void setMessages(Message2[] messages) {
		this.messages = messages;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Boolean getIsPaperPaymentsInd() {
		return isPaperPaymentsInd;
	}

	public void setIsPaperPaymentsInd(Boolean isPaperPaymentsInd) {
		this.isPaperPaymentsInd = isPaperPaymentsInd;
	}

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setUpdateTimeStamp(Calendar updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	public Calendar getDueDate() {
		return dueDate;
	}

	public void setDueDate(Calendar dueDate) {
		this.dueDate = dueDate;
	}

	public Calendar getOriginalPaymentDate() {
		return originalPaymentDate;
	}

	public void setOriginalPaymentDate(Calendar originalPaymentDate) {
		this.originalPaymentDate = originalPaymentDate;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * Returns a boxed Boolean that is null when the IsEbill key was absent, so compare it with
	 * Boolean.TRUE.equals before branching on it.
	 */
	public Boolean getIsEbill() {
		return isEbill;
	}

	public void setIsEbill(Boolean isEbill) {
		this.isEbill = isEbill;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
}
