/*
 * Wraps either a pending or a posted bank transaction behind one read interface. Every getter
 * branches on isFirstSource, which only the pending constructor sets. Passing null to either
 * constructor makes the getters throw NullPointerException.
 */
package com.fenratia.mobile.activity.account.filter;

import com.fenratia.mobile.retail.bank.history.model.BankPendingTransaction;
import com.fenratia.mobile.retail.bank.history.model.BankPostedTransaction;

import java.math.BigDecimal;
import java.util.Calendar;

public class TransactionView {
	private boolean isFirstSource;
	private BankPendingTransaction firstSource;
	private BankPostedTransaction secondSource;
	
	public TransactionView(BankPendingTransaction firstSource) {
		this.isFirstSource = false;
		this.firstSource = firstSource;
		// The posted constructor leaves this false by default, so posted views read secondSource.
		this.isFirstSource = true;
	}
	
	public TransactionView(BankPostedTransaction secondSource) {
		this.secondSource = secondSource;
	}

	public BankPostedTransaction getSecondSource() {
		return secondSource;
	}

	public BankPendingTransaction getFirstSource() {
		return firstSource;
	}
	
	public boolean isFirstSource() {
		return isFirstSource;
	}
	
	
	public Calendar getDate(){
		return isFirstSource ? firstSource.getTxnDate() : secondSource.getTxnDate();
	}
	
	public String getDescription() {
		// Pending transactions report an empty description; posted ones return their transaction
		// type here.
		return isFirstSource ? "" : secondSource.getTxnType();
	}
	public String getTypeName(){
		return isFirstSource ? firstSource.getDescription() : secondSource.getDescription();
	}
	
	public BigDecimal getPrimaryAmount() {
		return isFirstSource ? firstSource.getWithdrawal() : secondSource.getWithdrawal();
	}
	
	public BigDecimal getSecondaryAmount() {
		return isFirstSource ? firstSource.getDeposit() : secondSource.getDeposit();
	}
	
	public BigDecimal getBalance() {
		// Pending transactions have no running balance, so callers must handle null.
		return isFirstSource ? null : secondSource.getRunningBalance();
	}
}
