/*
 * Carries the result of a summary lookup: an error handed to the Reply base, a timestamp, three
 * arrays of account entries, and several CurrencyHolder and BigDecimal totals, all held by
 * reference through plain getters and setters. Equality and hashing cover all ten of these fields
 * on top of the superclass result. Both methods run under the object's lock and use per-instance
 * guard fields, so a comparison or hash that loops back to this same object ends instead of
 * recursing without limit.
 */
package schwab.mobile.account.summaryservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import schwab.mobile.common.CurrencyHolder;
import schwab.mobile.common.Reply;

public class GetSummaryReply extends Reply implements Serializable {

	/**
	 * Leaves every field null; callers fill the reply through the setters.
	 */
	public GetSummaryReply() {
	}

	public GetSummaryReply(schwab.mobile.common.Error error, Calendar updateTs, BrkrAcct[] brkrAccts, BigDecimal brkrAcctsTotVal, CurrencyHolder brkrAcctsTotDayChg, BigDecimal brkrAcctsTotDayChgPct, SchwabBankAcct[] schwabBankAccts, CurrencyHolder bankAcctsTotAvail, CurrencyHolder bankAcctsTotOwed, EmployerSponsoredAcct[] employerSponsoredAccts, CurrencyHolder monthlyAccruedDefBen) {
		// The error goes to the Reply base, and each other argument, arrays included, is stored by
		// reference with no copying or null checks.
		super(error);
		this.updateTs = updateTs;
		this.brkrAccts = brkrAccts;
		this.brkrAcctsTotVal = brkrAcctsTotVal;
		this.brkrAcctsTotDayChg = brkrAcctsTotDayChg;
		this.brkrAcctsTotDayChgPct = brkrAcctsTotDayChgPct;
		this.schwabBankAccts = schwabBankAccts;
		this.bankAcctsTotAvail = bankAcctsTotAvail;
		this.bankAcctsTotOwed = bankAcctsTotOwed;
		this.employerSponsoredAccts = employerSponsoredAccts;
		this.monthlyAccruedDefBen = monthlyAccruedDefBen;
	}

	/**
	 * Return the bankAcctsTotAvail value.
	 */
	public CurrencyHolder getBankAcctsTotAvail() {
		return bankAcctsTotAvail;
	}

	/**
	 * Set the bankAcctsTotAvail value.
	 */
	public void setBankAcctsTotAvail(CurrencyHolder bankAcctsTotAvail) {
		this.bankAcctsTotAvail = bankAcctsTotAvail;
	}

	/**
	 * Return the bankAcctsTotOwed value.
	 */
	public CurrencyHolder getBankAcctsTotOwed() {
		return bankAcctsTotOwed;
	}

	/**
	 * Set the bankAcctsTotOwed value.
	 */
	public void setBankAcctsTotOwed(CurrencyHolder bankAcctsTotOwed) {
		this.bankAcctsTotOwed = bankAcctsTotOwed;
	}

	/**
	 * Return the brkrAccts value.
	 */
	public BrkrAcct[] getBrkrAccts() {
		// Returns the stored array itself, so changes a caller makes to its elements are seen by
		// this reply and by equals and hashCode.
		return brkrAccts;
	}

	/**
	 * Set the brkrAccts value.
	 */
	public void setBrkrAccts(BrkrAcct[] brkrAccts) {
		this.brkrAccts = brkrAccts;
	}

	/**
	 * Return the brkrAcctsTotDayChg value.
	 */
	public CurrencyHolder getBrkrAcctsTotDayChg() {
		return brkrAcctsTotDayChg;
	}

	/**
	 * Set the brkrAcctsTotDayChg value.
	 */
	public void setBrkrAcctsTotDayChg(CurrencyHolder brkrAcctsTotDayChg) {
		this.brkrAcctsTotDayChg = brkrAcctsTotDayChg;
	}

	/**
	 * Return the brkrAcctsTotDayChgPct value.
	 */
	public BigDecimal getBrkrAcctsTotDayChgPct() {
		return brkrAcctsTotDayChgPct;
	}

	/**
	 * Set the brkrAcctsTotDayChgPct value.
	 */
	public void setBrkrAcctsTotDayChgPct(BigDecimal brkrAcctsTotDayChgPct) {
		this.brkrAcctsTotDayChgPct = brkrAcctsTotDayChgPct;
	}

	/**
	 * Return the brkrAcctsTotVal value.
	 */
	public BigDecimal getBrkrAcctsTotVal() {
		return brkrAcctsTotVal;
	}

	/**
	 * Set the brkrAcctsTotVal value.
	 */
	public void setBrkrAcctsTotVal(BigDecimal brkrAcctsTotVal) {
		this.brkrAcctsTotVal = brkrAcctsTotVal;
	}

	/**
	 * Return the employerSponsoredAccts value.
	 */
	public EmployerSponsoredAcct[] getEmployerSponsoredAccts() {
		return employerSponsoredAccts;
	}

	/**
	 * Set the employerSponsoredAccts value.
	 */
	public void setEmployerSponsoredAccts(EmployerSponsoredAcct[] employerSponsoredAccts) {
		this.employerSponsoredAccts = employerSponsoredAccts;
	}

	/**
	 * Return the monthlyAccruedDefBen value.
	 */
	public CurrencyHolder getMonthlyAccruedDefBen() {
		return monthlyAccruedDefBen;
	}

	/**
	 * Set the monthlyAccruedDefBen value.
	 */
	public void setMonthlyAccruedDefBen(CurrencyHolder monthlyAccruedDefBen) {
		this.monthlyAccruedDefBen = monthlyAccruedDefBen;
	}

	/**
	 * Return the schwabBankAccts value.
	 */
	public SchwabBankAcct[] getSchwabBankAccts() {
		return schwabBankAccts;
	}

	/**
	 * Set the schwabBankAccts value.
	 */
	public void setSchwabBankAccts(SchwabBankAcct[] schwabBankAccts) {
		this.schwabBankAccts = schwabBankAccts;
	}

	/**
	 * Return the updateTs value.
	 *
	 * updateTs is a java.util.Calendar
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}

	/**
	 * Set the updateTs value.
	 *
	 * updateTs is a java.util.Calendar
	 */
	public void setUpdateTs(Calendar updateTs) {
		this.updateTs = updateTs;
	}

	/**
	 * Compared with Calendar.equals, which also checks calendar settings such as time zone, so the
	 * same instant in two zones makes two replies unequal.
	 */
	private Calendar updateTs; // attribute

	private BrkrAcct[] brkrAccts; // attribute

	/**
	 * BigDecimal equality counts scale, so totals of 10.0 and 10.00 make two replies unequal.
	 */
	private BigDecimal brkrAcctsTotVal; // attribute

	private CurrencyHolder brkrAcctsTotDayChg; // attribute

	private BigDecimal brkrAcctsTotDayChgPct; // attribute

	private SchwabBankAcct[] schwabBankAccts; // attribute

	private CurrencyHolder bankAcctsTotAvail; // attribute

	private CurrencyHolder bankAcctsTotOwed; // attribute

	private EmployerSponsoredAcct[] employerSponsoredAccts; // attribute

	private CurrencyHolder monthlyAccruedDefBen; // attribute

	/**
	 * Holds the object under comparison while equals runs, and null otherwise; a nested equals
	 * call on this instance during that time answers by identity with it.
	 */
	private Object __equalsCalc = null;

	/**
	 * True only while hashCode is summing fields, so a nested hashCode call on this instance
	 * returns 0 instead of recursing.
	 */
	private boolean __hashCodeCalc = false;

	public synchronized boolean equals(Object obj) {
		// instanceof is false for null and for unrelated types, so both return false here before
		// the cast.
		if (!(obj instanceof GetSummaryReply))
			return false;
		GetSummaryReply other = (GetSummaryReply) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A set guard means this call is nested inside an equals already running on this instance
		// on the same thread, since the lock is reentrant; it answers true only for the very
		// object being compared, which cuts cycles through the account arrays.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		// Set before any field is compared and cleared right after, so the guard spans exactly the
		// nested calls made by the expression below.
		__equalsCalc = obj;
		// Each field matches when both sides are null or the left value equals the right; arrays
		// use Arrays.equals, which needs the same length and pairwise-equal elements in the same
		// order. The && chain starts with the superclass fields and stops at the first mismatch.
		boolean _equals = super.equals(obj) && ((this.updateTs == null && other.getUpdateTs() == null) || (this.updateTs != null && this.updateTs.equals(other.getUpdateTs()))) && ((this.brkrAccts == null && other.getBrkrAccts() == null) || (this.brkrAccts != null && Arrays.equals(this.brkrAccts, other.getBrkrAccts()))) && ((this.brkrAcctsTotVal == null && other.getBrkrAcctsTotVal() == null) || (this.brkrAcctsTotVal != null && this.brkrAcctsTotVal.equals(other.getBrkrAcctsTotVal()))) && ((this.brkrAcctsTotDayChg == null && other.getBrkrAcctsTotDayChg() == null) || (this.brkrAcctsTotDayChg != null && this.brkrAcctsTotDayChg.equals(other.getBrkrAcctsTotDayChg()))) && ((this.brkrAcctsTotDayChgPct == null && other.getBrkrAcctsTotDayChgPct() == null) || (this.brkrAcctsTotDayChgPct != null && this.brkrAcctsTotDayChgPct.equals(other.getBrkrAcctsTotDayChgPct()))) && ((this.schwabBankAccts == null && other.getSchwabBankAccts() == null) || (this.schwabBankAccts != null && Arrays.equals(this.schwabBankAccts, other.getSchwabBankAccts()))) && ((this.bankAcctsTotAvail == null && other.getBankAcctsTotAvail() == null) || (this.bankAcctsTotAvail != null && this.bankAcctsTotAvail.equals(other.getBankAcctsTotAvail()))) && ((this.bankAcctsTotOwed == null && other.getBankAcctsTotOwed() == null) || (this.bankAcctsTotOwed != null && this.bankAcctsTotOwed.equals(other.getBankAcctsTotOwed()))) && ((this.employerSponsoredAccts == null && other.getEmployerSponsoredAccts() == null) || (this.employerSponsoredAccts != null && Arrays.equals(this.employerSponsoredAccts, other.getEmployerSponsoredAccts()))) && ((this.monthlyAccruedDefBen == null && other.getMonthlyAccruedDefBen() == null) || (this.monthlyAccruedDefBen != null && this.monthlyAccruedDefBen.equals(other.getMonthlyAccruedDefBen())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		// Re-entry while the sum below is in progress returns 0, so a reference cycle adds nothing
		// instead of overflowing the stack.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// A plain sum starting from the superclass hash; null fields add nothing and int overflow
		// wraps.
		int _hashCode = super.hashCode();
		if (getUpdateTs() != null) {
			_hashCode += getUpdateTs().hashCode();
		}
		if (getBrkrAccts() != null) {
			// Elements are added one by one, skipping nulls and elements that are themselves
			// arrays; addition ignores order, so an array [a, b] hashes the same as [b, a],
			// although equals tells them apart.
			for (int i = 0; i < Array.getLength(getBrkrAccts()); i++) {
				Object obj = Array.get(getBrkrAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getBrkrAcctsTotVal() != null) {
			_hashCode += getBrkrAcctsTotVal().hashCode();
		}
		if (getBrkrAcctsTotDayChg() != null) {
			_hashCode += getBrkrAcctsTotDayChg().hashCode();
		}
		if (getBrkrAcctsTotDayChgPct() != null) {
			_hashCode += getBrkrAcctsTotDayChgPct().hashCode();
		}
		if (getSchwabBankAccts() != null) {
			for (int i = 0; i < Array.getLength(getSchwabBankAccts()); i++) {
				Object obj = Array.get(getSchwabBankAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getBankAcctsTotAvail() != null) {
			_hashCode += getBankAcctsTotAvail().hashCode();
		}
		if (getBankAcctsTotOwed() != null) {
			_hashCode += getBankAcctsTotOwed().hashCode();
		}
		if (getEmployerSponsoredAccts() != null) {
			for (int i = 0; i < Array.getLength(getEmployerSponsoredAccts()); i++) {
				Object obj = Array.get(getEmployerSponsoredAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getMonthlyAccruedDefBen() != null) {
			_hashCode += getMonthlyAccruedDefBen().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
