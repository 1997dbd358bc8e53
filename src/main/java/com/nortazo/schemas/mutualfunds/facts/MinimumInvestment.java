package com.nortazo.schemas.mutualfunds.facts;

import java.io.Serializable;

/**
 * Holder for minimum-investment amounts, stored as strings in basic, IRA and custodial
 * initial/subsequent pairs. equals and hashCode read all seven fields; keep both in step when
 * adding one.
 */
public class MinimumInvestment implements Serializable {
	private String error;
	private String initialBasic;
	private String subsequentBasic;
	private String initialIRA;
	private String subsequentIRA;
	private String initialCustodial;
	private String subsequentCustodial;

	public MinimumInvestment() {
	}

	public MinimumInvestment(String error, String initialBasic,
			String subsequentBasic, String initialIRA, String subsequentIRA,
			String initialCustodial, String subsequentCustodial) {
		this.error = error;
		this.initialBasic = initialBasic;
		this.subsequentBasic = subsequentBasic;
		this.initialIRA = initialIRA;
		this.subsequentIRA = subsequentIRA;
		this.initialCustodial = initialCustodial;
		this.subsequentCustodial = subsequentCustodial;
	}

	private Object __equalsCalc = null;

	/**
	 * Synchronized so the in-progress marker below is seen only by the thread that set it.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof MinimumInvestment))
			return false;
		MinimumInvestment other = (MinimumInvestment) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// While this instance is mid-comparison, a re-entrant call answers by identity with the
		// object under comparison, which stops endless recursion.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Nulls match only nulls. This side is read from its fields, the other side through its
		// getters.
		_equals = ((this.error == null && other.getError() == null) || (this.error != null && this.error
				.equals(other.getError())))
				&& ((this.initialBasic == null && other.getInitialBasic() == null) || (this.initialBasic != null && this.initialBasic
						.equals(other.getInitialBasic())))
				&& ((this.subsequentBasic == null && other
						.getSubsequentBasic() == null) || (this.subsequentBasic != null && this.subsequentBasic
						.equals(other.getSubsequentBasic())))
				&& ((this.initialIRA == null && other.getInitialIRA() == null) || (this.initialIRA != null && this.initialIRA
						.equals(other.getInitialIRA())))
				&& ((this.subsequentIRA == null && other.getSubsequentIRA() == null) || (this.subsequentIRA != null && this.subsequentIRA
						.equals(other.getSubsequentIRA())))
				&& ((this.initialCustodial == null && other
						.getInitialCustodial() == null) || (this.initialCustodial != null && this.initialCustodial
						.equals(other.getInitialCustodial())))
				&& ((this.subsequentCustodial == null && other
						.getSubsequentCustodial() == null) || (this.subsequentCustodial != null && this.subsequentCustodial
						.equals(other.getSubsequentCustodial())));
		// Reset so later calls do a full comparison.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// A re-entrant call returns 0 rather than looping.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Sum of the field hashes plus 1. Swapping values between fields keeps the hash:
		// initialIRA "a" (97) with subsequentIRA "b" (98) gives 196 either way. Large sums wrap
		// around int.
		int _hashCode = 1;
		if (getError() != null) {
			_hashCode += getError().hashCode();
		}
		if (getInitialBasic() != null) {
			_hashCode += getInitialBasic().hashCode();
		}
		if (getSubsequentBasic() != null) {
			_hashCode += getSubsequentBasic().hashCode();
		}
		if (getInitialIRA() != null) {
			_hashCode += getInitialIRA().hashCode();
		}
		if (getSubsequentIRA() != null) {
			_hashCode += getSubsequentIRA().hashCode();
		}
		if (getInitialCustodial() != null) {
			_hashCode += getInitialCustodial().hashCode();
		}
		if (getSubsequentCustodial() != null) {
			_hashCode += getSubsequentCustodial().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Gets the error value for this MinimumInvestment.
	 * 
	 * @return error
	 */
	public String getError() {
		return error;
	}

	/**
	 * Sets the error value for this MinimumInvestment.
	 * 
	 * @param error
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Gets the initialBasic value for this MinimumInvestment.
	 * 
	 * @return initialBasic
	 */
	public String getInitialBasic() {
		return initialBasic;
	}

	/**
	 * Sets the initialBasic value for this MinimumInvestment.
	 * 
	 * @param initialBasic
	 */
	public void setInitialBasic(String initialBasic) {
		this.initialBasic = initialBasic;
	}

	/**
	 * Gets the subsequentBasic value for this MinimumInvestment.
	 * 
	 * @return subsequentBasic
	 */
	public String getSubsequentBasic() {
		return subsequentBasic;
	}

	/**
	 * Sets the subsequentBasic value for this MinimumInvestment.
	 * 
	 * @param subsequentBasic
	 */
	public void setSubsequentBasic(String subsequentBasic) {
		this.subsequentBasic = subsequentBasic;
	}

	/**
	 * Gets the initialIRA value for this MinimumInvestment.
	 * 
	 * @return initialIRA
	 */
	public String getInitialIRA() {
		return initialIRA;
	}

	/**
	 * Sets the initialIRA value for this MinimumInvestment.
	 * 
	 * @param initialIRA
	 */
	public void setInitialIRA(String initialIRA) {
		this.initialIRA = initialIRA;
	}

	/**
	 * Gets the subsequentIRA value for this MinimumInvestment.
	 * 
	 * @return subsequentIRA
	 */
	public String getSubsequentIRA() {
		return subsequentIRA;
	}

	/**
	 * Sets the subsequentIRA value for this MinimumInvestment.
	 * 
	 * @param subsequentIRA
	 */
	public void setSubsequentIRA(String subsequentIRA) {
		this.subsequentIRA = subsequentIRA;
	}

	/**
	 * Gets the initialCustodial value for this MinimumInvestment.
	 * 
	 * @return initialCustodial
	 */
	public String getInitialCustodial() {
		return initialCustodial;
	}

	/**
	 * Sets the initialCustodial value for this MinimumInvestment.
	 * 
	 * @param initialCustodial
	 */
	public void setInitialCustodial(String initialCustodial) {
		this.initialCustodial = initialCustodial;
	}

	/**
	 * Gets the subsequentCustodial value for this MinimumInvestment.
	 * 
	 * @return subsequentCustodial
	 */
	public String getSubsequentCustodial() {
		return subsequentCustodial;
	}

	/**
	 * Sets the subsequentCustodial value for this MinimumInvestment.
	 * 
	 * @param subsequentCustodial
	 */
	public void setSubsequentCustodial(String subsequentCustodial) {
		this.subsequentCustodial = subsequentCustodial;
	}
}
