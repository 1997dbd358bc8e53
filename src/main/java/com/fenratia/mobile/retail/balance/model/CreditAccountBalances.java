/*
 * Holds one credit account's balance figures as Gson reads or writes them, with each field bound
 * to the JSON key in its @SerializedName annotation rather than to the Java name. Values are set
 * once, by the constructor or by Gson, and are only read back through getters: there are no
 * setters, checks or arithmetic. Amounts are BigDecimal, so cents survive without binary rounding.
 * The two date fields stay as the raw strings the payload carries.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreditAccountBalances implements Serializable {

	@SerializedName("CurBal")
	private BigDecimal currentBalance;
	
	@SerializedName("AvailCredit")
	private BigDecimal availableCredit;
	
	@SerializedName("CreditLimit")
	private BigDecimal creditLimit;
	
	/**
	 * Kept as unparsed text from the payload, and no date format is applied or checked here, so
	 * callers that compare or display it must parse it themselves.
	 */
	@SerializedName("PaymentDueDt")
	private String paymentDueDate;
	
	@SerializedName("PaymentDueAmt")
	private BigDecimal paymentDueAmount;
	
	@SerializedName("LateCharges")
	private BigDecimal lateCharges;
	
	@SerializedName("LoanFees")
	private BigDecimal loanFees;
	
	@SerializedName("LastPaymentDt")
	private String lastPaymentDate;
	
	@SerializedName("LastPaymentAmt")
	private BigDecimal lastPaymentAmount;
	
	@SerializedName("IntPaidYtd")
	private BigDecimal interestPaidYtd;
	
	@SerializedName("PayoffAmt")
	private BigDecimal payoffAmount;

	/**
	 * Stores each argument as given with no null or range checks, so a null passed here is what
	 * the matching getter returns; when Gson builds the object instead, a key missing from the
	 * JSON also leaves its field null.
	 */
	public CreditAccountBalances(BigDecimal currentBalance,
			BigDecimal availableCredit, BigDecimal creditLimit,
			String paymentDueDate, BigDecimal paymentDueAmount,
			BigDecimal lateCharges, BigDecimal loanFees,
			String lastPaymentDate, BigDecimal lastPaymentAmount,
			BigDecimal interestPaidYtd, BigDecimal payoffAmount) {
		this.currentBalance = currentBalance;
		this.availableCredit = availableCredit;
		this.creditLimit = creditLimit;
		this.paymentDueDate = paymentDueDate;
		this.paymentDueAmount = paymentDueAmount;
		this.lateCharges = lateCharges;
		this.loanFees = loanFees;
		this.lastPaymentDate = lastPaymentDate;
		this.lastPaymentAmount = lastPaymentAmount;
		this.interestPaidYtd = interestPaidYtd;
		this.payoffAmount = payoffAmount;
	}

	public BigDecimal getCurrentBalance() {
		return currentBalance;
	}

	public BigDecimal getAvailableCredit() {
		return availableCredit;
	}

	public BigDecimal getCreditLimit() {
		return creditLimit;
	}

	public String getPaymentDueDate() {
		return paymentDueDate;
	}

	public BigDecimal getPaymentDueAmount() {
		return paymentDueAmount;
	}

	public BigDecimal getLateCharges() {
		return lateCharges;
	}

	public BigDecimal getLoanFees() {
		return loanFees;
	}

	public String getLastPaymentDate() {
		return lastPaymentDate;
	}

	public BigDecimal getLastPaymentAmount() {
		return lastPaymentAmount;
	}

	public BigDecimal getInterestPaidYtd() {
		return interestPaidYtd;
	}

	public BigDecimal getPayoffAmount() {
		return payoffAmount;
	}
	
}
