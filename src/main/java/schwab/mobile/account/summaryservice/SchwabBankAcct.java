/*
 * Holds one bank account entry: id, name, an account type, available and owed balances as
 * CurrencyHolder values, and two Boolean indicators that may each be true, false or null. The
 * class only stores and returns these references. Equality compares all seven fields with null
 * matching only null, and hashCode sums their hashes from a base of 1. Both methods are
 * synchronized and use guard fields to end calls that re-enter the same instance while one is in
 * progress.
 */
package schwab.mobile.account.summaryservice;

import java.io.Serializable;

import schwab.mobile.common.CurrencyHolder;

public class SchwabBankAcct implements Serializable {
	private String acctId; // attribute

	private BankAcctType acctType; // attribute

	private String acctName; // attribute

	private CurrencyHolder availBal; // attribute

	private CurrencyHolder owedBal; // attribute

	/**
	 * Null is kept apart from false: equals treats null as matching only null, and a null
	 * indicator adds nothing to the hash.
	 */
	private Boolean pendingInd; // attribute

	private Boolean paidOffInd; // attribute

	public SchwabBankAcct() {
	}

	/**
	 * Arguments are stored as given with no null checks, so any field may stay null.
	 */
	public SchwabBankAcct(String acctId, BankAcctType acctType, String acctName, CurrencyHolder availBal, CurrencyHolder owedBal, Boolean pendingInd, Boolean paidOffInd) {
		this.acctId = acctId;
		this.acctType = acctType;
		this.acctName = acctName;
		this.availBal = availBal;
		this.owedBal = owedBal;
		this.pendingInd = pendingInd;
		this.paidOffInd = paidOffInd;
	}

	/**
	 * Return the acctId value.
	 */
	public String getAcctId() {
		return acctId;
	}

	/**
	 * Set the acctId value.
	 */
	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

	/**
	 * Return the acctName value.
	 */
	public String getAcctName() {
		return acctName;
	}

	/**
	 * Set the acctName value.
	 */
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	/**
	 * Return the acctType value.
	 */
	public BankAcctType getAcctType() {
		return acctType;
	}

	/**
	 * Set the acctType value.
	 */
	public void setAcctType(BankAcctType acctType) {
		this.acctType = acctType;
	}

	/**
	 * Return the availBal value.
	 */
	public CurrencyHolder getAvailBal() {
		return availBal;
	}

	/**
	 * Set the availBal value.
	 */
	public void setAvailBal(CurrencyHolder availBal) {
		this.availBal = availBal;
	}

	/**
	 * Return the owedBal value.
	 */
	public CurrencyHolder getOwedBal() {
		return owedBal;
	}

	/**
	 * Set the owedBal value.
	 */
	public void setOwedBal(CurrencyHolder owedBal) {
		this.owedBal = owedBal;
	}

	/**
	 * Return the paidOffInd value.
	 */
	public Boolean getPaidOffInd() {
		return paidOffInd;
	}

	/**
	 * Set the paidOffInd value.
	 */
	public void setPaidOffInd(Boolean paidOffInd) {
		this.paidOffInd = paidOffInd;
	}

	/**
	 * Return the pendingInd value.
	 */
	public Boolean getPendingInd() {
		return pendingInd;
	}

	/**
	 * Set the pendingInd value.
	 */
	public void setPendingInd(Boolean pendingInd) {
		this.pendingInd = pendingInd;
	}

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof SchwabBankAcct))
			return false;
		SchwabBankAcct other = (SchwabBankAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			// Nested call on this instance while a comparison is running: true only for the object
			// already being compared.
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// Each of the seven pairs matches when both are null or left.equals(right); the chain
		// stops at the first mismatch, so later getters on the other object are not called once a
		// field differs.
		boolean _equals = ((this.acctId == null && other.getAcctId() == null) || (this.acctId != null && this.acctId.equals(other.getAcctId()))) && ((this.acctType == null && other.getAcctType() == null) || (this.acctType != null && this.acctType.equals(other.getAcctType()))) && ((this.acctName == null && other.getAcctName() == null) || (this.acctName != null && this.acctName.equals(other.getAcctName()))) && ((this.availBal == null && other.getAvailBal() == null) || (this.availBal != null && this.availBal.equals(other.getAvailBal()))) && ((this.owedBal == null && other.getOwedBal() == null) || (this.owedBal != null && this.owedBal.equals(other.getOwedBal()))) && ((this.pendingInd == null && other.getPendingInd() == null) || (this.pendingInd != null && this.pendingInd.equals(other.getPendingInd()))) && ((this.paidOffInd == null && other.getPaidOffInd() == null) || (this.paidOffInd != null && this.paidOffInd.equals(other.getPaidOffInd())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The sum starts at 1, so an entry with every field null hashes to 1; each non-null field
		// adds its hash and int overflow wraps.
		int _hashCode = 1;
		if (getAcctId() != null) {
			_hashCode += getAcctId().hashCode();
		}
		if (getAcctType() != null) {
			_hashCode += getAcctType().hashCode();
		}
		if (getAcctName() != null) {
			_hashCode += getAcctName().hashCode();
		}
		if (getAvailBal() != null) {
			_hashCode += getAvailBal().hashCode();
		}
		if (getOwedBal() != null) {
			_hashCode += getOwedBal().hashCode();
		}
		if (getPendingInd() != null) {
			// A null indicator adds nothing while Boolean.FALSE adds a nonzero hash, so with all
			// other fields the same, null and false give different totals.
			_hashCode += getPendingInd().hashCode();
		}
		if (getPaidOffInd() != null) {
			_hashCode += getPaidOffInd().hashCode();
		}
		// Cleared after the last field so the guard spans the full sum; any call that re-entered
		// meanwhile got 0.
		__hashCodeCalc = false;
		return _hashCode;
	}
}
