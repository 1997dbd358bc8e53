/*
 * Serializable value object that pairs a Merchant with payee, reference, memo, category and
 * recurring details. It is built either around a merchant alone or with every value at once.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.Merchant;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

	private static final long serialVersionUID = -7448932708987972238L;
	private Merchant account;
	private String payeeId;
	private String payeeName;	
	private String referenceNumber;
	private String memo;
	private String category;
	private boolean recurring;
	
	/**
	 * Only the merchant is set; the strings stay null and recurring stays false until the setters
	 * run.
	 */
	public PaymentInfo(Merchant account) {
        this.account = account;
    }
	
	public PaymentInfo(Merchant account, String payeeId, String payeeName, String referenceNumber, String memo,
			String category, boolean recurring) {
		this.account = account;
		this.payeeId = payeeId;
		this.payeeName = payeeName;
		this.referenceNumber = referenceNumber; 
		this.memo = memo;
		this.category = category; 
		// This value goes through the setter while the others are assigned directly. The setter
		// only stores the value, so the result is the same.
		this.setRecurring(recurring);
	}
	
	public Merchant getAccount() {
		return account;
	}

	public void setAccount(Merchant account) {
		this.account = account;
	}

	public String getPayeeId() {
		return payeeId;
	}

	public void setPayeeId(String payeeId) {
		this.payeeId = payeeId;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public boolean isRecurring() {
		return recurring;
	}

	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}
	
}
