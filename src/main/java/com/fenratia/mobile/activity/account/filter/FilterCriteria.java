/*
 * Serializable holder for a transaction type, a from and to date, and a memo. The type is an int
 * that the shown subclasses fill with a string resource id. Changing serialVersionUID makes
 * earlier serialized instances fail to deserialize.
 */
package com.fenratia.mobile.activity.account.filter;

import java.io.Serializable;
import java.util.Calendar;

public class FilterCriteria implements Serializable {
	private static final long serialVersionUID = -7408574727288390494L;
	
	private int transactionType;
	private Calendar fromDate;
	private Calendar toDate;
	private String memo;

	public FilterCriteria() {
		// -1 until a subclass stores a resource id; dates and memo start as null.
		this.transactionType = -1;
		this.fromDate = null;
		this.toDate = null;
		this.memo = null;
	}
	
	public FilterCriteria(int transactionType, Calendar fromDate, Calendar toDate) {
		this.transactionType = transactionType;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.memo = null;
	}
	
	public int getTransactionType() {
		return transactionType;
	}
	
	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}
	
	public Calendar getFromDate() {
		return fromDate;
	}
	
	public void setFromDate(Calendar fromDate) {
		this.fromDate = fromDate;
	}
	
	public Calendar getToDate() {
		return toDate;
	}
	
	public void setToDate(Calendar toDate) {
		this.toDate = toDate;
	}
	
	public String getMemo() {
		return memo;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
}
