/*
 * Pairs an equity award plan's name with its value as a serializable bean. Equality is field by
 * field and the hash is a sum, and both use per-instance guards against re-entrant calls.
 */
package schwab.mobile.account.summaryservice;

import java.math.BigDecimal;

public class EqtyAwardAcct implements java.io.Serializable {
	private BigDecimal planValue;
	private String planName;

	private Object __equalsCalc = null;
	private boolean __hashCodeCalc = false;

	public EqtyAwardAcct() {
	}

	public EqtyAwardAcct(BigDecimal planValue, String planName) {
		this.planValue = planValue;
		this.planName = planName;
	}

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof EqtyAwardAcct))
			return false;
		EqtyAwardAcct other = (EqtyAwardAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// BigDecimal equals also checks scale, so a plan value of 100.0 does not match 100.00 even
		// though the amounts are the same.
		_equals = ((this.planValue == null && other.getPlanValue() == null) || (this.planValue != null && this.planValue
				.equals(other.getPlanValue())))
				&& ((this.planName == null && other.getPlanName() == null) || (this.planName != null && this.planName
						.equals(other.getPlanName())));
		__equalsCalc = null;
		return _equals;
	}

	public String getPlanName() {
		return planName;
	}

	public BigDecimal getPlanValue() {
		return planValue;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus the hash of each non-null field, so an instance with both fields null
		// hashes to 1.
		int _hashCode = 1;
		if (getPlanValue() != null) {
			_hashCode += getPlanValue().hashCode();
		}
		if (getPlanName() != null) {
			_hashCode += getPlanName().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPlanValue(BigDecimal planValue) {
		this.planValue = planValue;
	}
}
