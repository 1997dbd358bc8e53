/*
 * Gathers the parts of a scheduled payment: the funding AccountItem fixed at construction, plus a
 * payment type, date, note and reference set afterwards.
 */
package com.fenratia.mobile.retail.billpay2;

import java.io.Serializable;
import java.util.Calendar;

public class ScheduledPayment implements Serializable {
		
	private static final long SERIAL_ID = 7547121061440320674L;
	private static final long serialVersionUID = SERIAL_ID;
	
	private AccountItem account;
	private String note;
	private String reference;
	/**
	 * Calendar is mutable and is stored as given, not copied.
	 */
	private Calendar date;
	private BillerSetup paymentType;
	
	public ScheduledPayment(AccountItem aItem) {
	    this.account = aItem;
	}
	
	public BillerSetup getPaymentType() {
		return paymentType;
	}
	
	public void setPaymentType(BillerSetup paymentType) {
		this.paymentType = paymentType;
	}
	
	/**
	 * Delegates to the wrapped item's inherited getName2; if the ScheduledPayment was built with a
	 * null item, this throws NullPointerException.
	 */
	public String getAccountId() {
		return account.getName2();
	}
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public Calendar getDate() {
		return date;
	}
	
	public void setDate(Calendar date) {
		this.date = date;
	}
	
	public String getReference() {
		return reference;
	}
	
	public void setReference(String reference) {
		this.reference = reference;
	}
}
