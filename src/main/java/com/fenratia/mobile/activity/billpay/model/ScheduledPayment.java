/*
 * Serializable row for one bill summary, filled from a BillSummary or through setters. The
 * constructor stores several source values in fields with other names. Some accessors also read a
 * field other than the one their own name gives. Together, the constructor mapping and the
 * accessor pairs decide what each getter returns.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.BillSummary;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class ScheduledPayment implements Serializable {

	/**
	 * A fixed version id lets stored instances keep deserializing across compatible class changes.
	 */
	private static final long serialVersionUID = 982734;
	
	/**
	 * Constant names must match the summary's status and ebill status text exactly, because the
	 * constructor converts that text with valueOf.
	 */
	public static enum PaymentStatus { Paid, Unpaid, Canceled, Filed };
	public static enum DueStatus { BillDue, OverDue, DueSoon };
	
	private String paymentId;
	private String accountNumber;
	private String payeeName;
	private String routingNumber;
	private String memo;
	private Calendar dueDate;
	private String referenceNumber;
	private BigDecimal amount;
	private BigDecimal fee;
	private BigDecimal total;
	private boolean recurring;
	private DueStatus status;
	private PaymentStatus paymentDetails;
	
	public ScheduledPayment() {}
	
	/**
	 * accountNumber gets the biller id, and routingNumber gets the biller nickname. memo gets the
	 * biller account, referenceNumber the due-date text, amount the amount due, fee the minimum
	 * due and total the balance.
	 */
	public ScheduledPayment(BillSummary billSummary) {
		paymentId = billSummary.getId();
		accountNumber = billSummary.getBillerInfo().getId();
		payeeName = billSummary.getBillerInfo().getName();
		routingNumber = billSummary.getBillerInfo().getNickName();
		memo = billSummary.getBillerInfo().getAccount();
		dueDate = billSummary.getDueDate();
		referenceNumber = billSummary.getDueDateText();
		amount = billSummary.getAmountDue();
		fee = billSummary.getMinAmountDue();
		total = billSummary.getBalance();
		// A null auto-pay flag reads as false.
		recurring = billSummary.getAutoPay() == null ? false : billSummary.getAutoPay();
		// A null status gives null. Any other text, the empty string included, must equal a
		// constant name such as OverDue, or valueOf throws IllegalArgumentException. The ebill
		// status conversion on the next line follows the same rule.
		status = billSummary.getStatus() == null ? null : DueStatus.valueOf(billSummary.getStatus());
		paymentDetails = billSummary.getEbillStatus() == null ? null : PaymentStatus.valueOf(billSummary.getEbillStatus());
	}
	
	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String id) {
		this.paymentId = id;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public Calendar getDueDate() {
		return dueDate;
	}

	public void setDueDate(Calendar dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * Reads referenceNumber, which the constructor fills with the due-date text; setRoutingNumber
	 * writes that same field.
	 */
	public String getRoutingNumber() {
		return referenceNumber;
	}

	public void setRoutingNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public boolean isRecurring() {
		return recurring;
	}

	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}

	public DueStatus getStatus() {
		return status;
	}

	public void setStatus(DueStatus status) {
		this.status = status;
	}

	/**
	 * Reads routingNumber, which the constructor fills with the biller nickname; setMemo writes
	 * that same field.
	 */
	public String getMemo() {
		return routingNumber;
	}

	public void setMemo(String routingNumber) {
		this.routingNumber = routingNumber;
	}

	/**
	 * Returns the memo string, which the constructor fills with the biller account. The
	 * PaymentStatus stored in the field named paymentDetails is read through getPaymentStatus
	 * instead.
	 */
	public String getPaymentDetails() {
		return memo;
	}

	public void setPaymentDetails(String memo) {
		this.memo = memo;
	}

	public PaymentStatus getPaymentStatus() {
		return paymentDetails;
	}

	public void setPaymentStatus(PaymentStatus paymentDetails) {
		this.paymentDetails = paymentDetails;
	}
	
}
