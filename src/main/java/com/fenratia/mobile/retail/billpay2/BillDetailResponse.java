/*
 * Carries the details of one bill: biller, payable accounts, amounts due, e-bill id, fee, dates, a
 * paper-payment flag and messages. Gson fills it from JSON keys, and the app can also build it
 * with the full constructor and change it through setters. Every setter stores the reference it is
 * given, so a caller that later mutates a passed Calendar or array also changes this object.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class BillDetailResponse extends ServiceResponse {
	@SerializedName("BillerInfo") private Biller billerInfo;
	@SerializedName("BankAccounts") private BankAccount[] bankAccounts;
	@SerializedName("AmountDue") private BigDecimal amountDue;
	@SerializedName("MinAmountDue") private BigDecimal minAmountDue;
	@SerializedName("EbillId") private String ebillId;
	/**
	 * The fee is kept as text, unlike the BigDecimal amounts, so it must be parsed before any
	 * arithmetic.
	 */
	@SerializedName("PaymentFee") private String paymentFee;
	@SerializedName("NextPaymentDate") private Calendar nextPaymentDate;
	/**
	 * A boxed flag that may be null when the key is missing from the JSON.
	 */
	@SerializedName("IsPaperPaymentsInd") private Boolean isPaperPaymentsInd;
	@SerializedName("Messages") private Message2[] messages;
	@SerializedName("UpdateTimeStamp") private Calendar updateTimeStamp;
	@SerializedName("DueDate") private Calendar dueDate;
	@SerializedName("Balance") private BigDecimal balance;

	/**
	 * The arguments are assigned in field order. Three BigDecimal values (amountDue, minAmountDue,
	 * balance) and three Calendar values (nextPaymentDate, updateTimeStamp, dueDate) share types,
	 * so swapping two of them still compiles and silently stores the wrong value.
	 */
	public BillDetailResponse(Biller billerInfo, BankAccount[] bankAccounts, BigDecimal amountDue, BigDecimal minAmountDue, String ebillId, String paymentFee, Calendar nextPaymentDate, Boolean isPaperPaymentsInd, Message2[] messages, Calendar updateTimeStamp, Calendar dueDate, BigDecimal balance) {
		this.billerInfo = billerInfo;
		this.bankAccounts = bankAccounts;
		this.amountDue = amountDue;
		this.minAmountDue = minAmountDue;
		this.ebillId = ebillId;
		this.paymentFee = paymentFee;
		this.nextPaymentDate = nextPaymentDate;
		this.isPaperPaymentsInd = isPaperPaymentsInd;
		this.messages = messages;
		this.updateTimeStamp = updateTimeStamp;
		this.dueDate = dueDate;
		this.balance = balance;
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

	/**
	 * Returns the boxed flag, which can be null. Unboxing it in an if throws NullPointerException
	 * in that case.
	 */
	public Boolean getIsPaperPaymentsInd() {
		return isPaperPaymentsInd;
	}

	public void setIsPaperPaymentsInd(Boolean isPaperPaymentsInd) {
		this.isPaperPaymentsInd = isPaperPaymentsInd;
	}

	public Message2[] getMessages() {
		return messages;
	}

	public void setMessages(Message2[] messages) {
		this.messages = messages;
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

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
}
