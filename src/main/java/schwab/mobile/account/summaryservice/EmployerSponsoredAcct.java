/*
 * Groups one employer's retirement and equity award accounts with their total values and an
 * unvested total, as a serializable bean. It has no superclass state, so equals and hashCode cover
 * only the six fields here. Both methods are synchronized and use per-instance guard fields, so a
 * reference cycle through the nested account objects ends instead of recursing without limit.
 */
package schwab.mobile.account.summaryservice;

import schwab.mobile.common.CurrencyHolder;

public class EmployerSponsoredAcct implements java.io.Serializable {
	private String companyName;
	private RetirementAcct[] retirementAccts;
	private CurrencyHolder retirementTotVal;
	private EqtyAwardAcct[] eqtyAwardAccts;
	private CurrencyHolder eqtyAwardTotVal;
	private CurrencyHolder unvestedTotVal;
	/**
	 * Non-null only during an equals call; it records the object being compared, so a nested call
	 * returns true only for that same object.
	 */
	private Object __equalsCalc = null;
	/**
	 * Set during hashCode so that a nested call returns 0.
	 */
	private boolean __hashCodeCalc = false;

	public EmployerSponsoredAcct() {
	}

	public EmployerSponsoredAcct(String companyName,
			RetirementAcct[] retirementAccts, CurrencyHolder retirementTotVal,
			EqtyAwardAcct[] eqtyAwardAccts, CurrencyHolder eqtyAwardTotVal,
			CurrencyHolder unvestedTotVal) {
		this.companyName = companyName;
		this.retirementAccts = retirementAccts;
		this.retirementTotVal = retirementTotVal;
		this.eqtyAwardAccts = eqtyAwardAccts;
		this.eqtyAwardTotVal = eqtyAwardTotVal;
		this.unvestedTotVal = unvestedTotVal;
	}

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof EmployerSponsoredAcct))
			return false;
		EmployerSponsoredAcct other = (EmployerSponsoredAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Arrays are compared with java.util.Arrays.equals, element by element in order using each
		// element's equals. The same accounts in a different order are not equal, and a null array
		// matches only another null array.
		_equals = ((this.companyName == null && other.getCompanyName() == null) || (this.companyName != null && this.companyName
				.equals(other.getCompanyName())))
				&& ((this.retirementAccts == null && other
						.getRetirementAccts() == null) || (this.retirementAccts != null && java.util.Arrays
						.equals(this.retirementAccts, other
								.getRetirementAccts())))
				&& ((this.retirementTotVal == null && other
						.getRetirementTotVal() == null) || (this.retirementTotVal != null && this.retirementTotVal
						.equals(other.getRetirementTotVal())))
				&& ((this.eqtyAwardAccts == null && other.getEqtyAwardAccts() == null) || (this.eqtyAwardAccts != null && java.util.Arrays
						.equals(this.eqtyAwardAccts, other.getEqtyAwardAccts())))
				&& ((this.eqtyAwardTotVal == null && other
						.getEqtyAwardTotVal() == null) || (this.eqtyAwardTotVal != null && this.eqtyAwardTotVal
						.equals(other.getEqtyAwardTotVal())))
				&& ((this.unvestedTotVal == null && other.getUnvestedTotVal() == null) || (this.unvestedTotVal != null && this.unvestedTotVal
						.equals(other.getUnvestedTotVal())));
		__equalsCalc = null;
		return _equals;
	}

	public String getCompanyName() {
		return companyName;
	}

	public EqtyAwardAcct[] getEqtyAwardAccts() {
		return eqtyAwardAccts;
	}

	public CurrencyHolder getEqtyAwardTotVal() {
		return eqtyAwardTotVal;
	}

	public RetirementAcct[] getRetirementAccts() {
		return retirementAccts;
	}

	public CurrencyHolder getRetirementTotVal() {
		return retirementTotVal;
	}

	public CurrencyHolder getUnvestedTotVal() {
		return unvestedTotVal;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at a constant 1, because the superclass is Object, whose identity hash would
		// differ between equal instances.
		int _hashCode = 1;
		if (getCompanyName() != null) {
			_hashCode += getCompanyName().hashCode();
		}
		if (getRetirementAccts() != null) {
			// Adds each element's hash, skipping null elements and elements that are themselves
			// arrays. Because the hashes are summed, [a, b] and [b, a] hash the same even though
			// equals treats them as different, which the equals and hashCode contract allows.
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getRetirementAccts()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(
						getRetirementAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getRetirementTotVal() != null) {
			_hashCode += getRetirementTotVal().hashCode();
		}
		// Equity award elements are summed the same way, into the same running total as the
		// retirement accounts.
		if (getEqtyAwardAccts() != null) {
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getEqtyAwardAccts()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(
						getEqtyAwardAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getEqtyAwardTotVal() != null) {
			_hashCode += getEqtyAwardTotVal().hashCode();
		}
		if (getUnvestedTotVal() != null) {
			_hashCode += getUnvestedTotVal().hashCode();
		}
		// Reset so that the next call computes normally instead of returning 0.
		__hashCodeCalc = false;
		return _hashCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setEqtyAwardAccts(EqtyAwardAcct[] eqtyAwardAccts) {
		this.eqtyAwardAccts = eqtyAwardAccts;
	}

	public void setEqtyAwardTotVal(CurrencyHolder eqtyAwardTotVal) {
		this.eqtyAwardTotVal = eqtyAwardTotVal;
	}

	public void setRetirementAccts(RetirementAcct[] retirementAccts) {
		this.retirementAccts = retirementAccts;
	}

	public void setRetirementTotVal(CurrencyHolder retirementTotVal) {
		this.retirementTotVal = retirementTotVal;
	}

	public void setUnvestedTotVal(CurrencyHolder unvestedTotVal) {
		this.unvestedTotVal = unvestedTotVal;
	}
}
