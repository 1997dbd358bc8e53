/*
 * Holds a brokerage account's summary fields on top of the inherited account id, as a serializable
 * bean with getters and setters. Equality and hashing combine the superclass result with every
 * field. Both are synchronized because they use per-instance guard fields to stop endless
 * recursion when an object graph refers back to itself.
 */
package schwab.mobile.account.summaryservice;

import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

public class BrkrAcct extends schwab.mobile.common.Acct implements
		java.io.Serializable {
	private String acctNickNm;
	private boolean showDtls;
	private Boolean optionsApproved;
	private BigDecimal acctVal;
	private CurrencyHolder dayChgVal;
	private BigDecimal dayChgPct;
	private Boolean allianceInd;

	/**
	 * Holds the object being compared while equals runs and is null otherwise; a nested equals
	 * call sees it set and answers by identity instead of recursing.
	 */
	private Object __equalsCalc = null;

	/**
	 * Set while hashCode runs so that a re-entrant call returns 0 rather than recursing.
	 */
	private boolean __hashCodeCalc = false;

	public BrkrAcct() {
	}

	public BrkrAcct(String acctId, String acctNickNm, boolean showDtls,
			Boolean optionsApproved, BigDecimal acctVal,
			CurrencyHolder dayChgVal, BigDecimal dayChgPct, Boolean allianceInd) {
		super(acctId);
		this.acctNickNm = acctNickNm;
		this.showDtls = showDtls;
		this.optionsApproved = optionsApproved;
		this.acctVal = acctVal;
		this.dayChgVal = dayChgVal;
		this.dayChgPct = dayChgPct;
		this.allianceInd = allianceInd;
	}

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof BrkrAcct))
			return false;
		BrkrAcct other = (BrkrAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each field matches when both sides are null or this side's equals accepts the other's
		// value; the BigDecimal fields compare scale too, so 1.5 and 1.50 differ. showDtls is
		// primitive and compared with ==.
		_equals = super.equals(obj)
				&& ((this.acctNickNm == null && other.getAcctNickNm() == null) || (this.acctNickNm != null && this.acctNickNm
						.equals(other.getAcctNickNm())))
				&& this.showDtls == other.isShowDtls()
				&& ((this.optionsApproved == null && other.getOptionsApproved() == null) || (this.optionsApproved != null && this.optionsApproved
						.equals(other.getOptionsApproved())))
				&& ((this.acctVal == null && other.getAcctVal() == null) || (this.acctVal != null && this.acctVal
						.equals(other.getAcctVal())))
				&& ((this.dayChgVal == null && other.getDayChgVal() == null) || (this.dayChgVal != null && this.dayChgVal
						.equals(other.getDayChgVal())))
				&& ((this.dayChgPct == null && other.getDayChgPct() == null) || (this.dayChgPct != null && this.dayChgPct
						.equals(other.getDayChgPct())))
				&& ((this.allianceInd == null && other.getAllianceInd() == null) || (this.allianceInd != null && this.allianceInd
						.equals(other.getAllianceInd())));
		// Cleared so that the next, unrelated comparison is not cut short by the identity check
		// above.
		__equalsCalc = null;
		return _equals;
	}

	public String getAcctNickNm() {
		return acctNickNm;
	}

	public BigDecimal getAcctVal() {
		return acctVal;
	}

	public Boolean getAllianceInd() {
		return allianceInd;
	}

	public BigDecimal getDayChgPct() {
		return dayChgPct;
	}

	public CurrencyHolder getDayChgVal() {
		return dayChgVal;
	}

	public Boolean getOptionsApproved() {
		return optionsApproved;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Sum of the superclass hash and each non-null field's hash; null fields add nothing, so
		// objects that equals accepts get the same sum.
		int _hashCode = super.hashCode();
		if (getAcctNickNm() != null) {
			_hashCode += getAcctNickNm().hashCode();
		}
		// The boolean is boxed to use Boolean's hash, so true adds 1231 and false adds 1237.
		_hashCode += (isShowDtls() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		if (getOptionsApproved() != null) {
			_hashCode += getOptionsApproved().hashCode();
		}
		if (getAcctVal() != null) {
			_hashCode += getAcctVal().hashCode();
		}
		if (getDayChgVal() != null) {
			_hashCode += getDayChgVal().hashCode();
		}
		if (getDayChgPct() != null) {
			_hashCode += getDayChgPct().hashCode();
		}
		if (getAllianceInd() != null) {
			_hashCode += getAllianceInd().hashCode();
		}
		// Reset so that later calls compute the hash again instead of returning 0.
		__hashCodeCalc = false;
		return _hashCode;
	}

	public boolean isShowDtls() {
		return showDtls;
	}

	public void setAcctNickNm(String acctNickNm) {
		this.acctNickNm = acctNickNm;
	}

	public void setAcctVal(BigDecimal acctVal) {
		this.acctVal = acctVal;
	}

	public void setAllianceInd(Boolean allianceInd) {
		this.allianceInd = allianceInd;
	}

	public void setDayChgPct(BigDecimal dayChgPct) {
		this.dayChgPct = dayChgPct;
	}

	public void setDayChgVal(CurrencyHolder dayChgVal) {
		this.dayChgVal = dayChgVal;
	}

	public void setOptionsApproved(Boolean optionsApproved) {
		this.optionsApproved = optionsApproved;
	}

	public void setShowDtls(boolean showDtls) {
		this.showDtls = showDtls;
	}

}
