package com.nortazo.schemas.mutualfunds.facts;

import java.io.Serializable;

/**
 * Value holder for fee and expense fields, all kept as strings. equals and hashCode read all seven
 * fields, so a field added here has to be added to both.
 */
public class FeesExpenses implements Serializable {
	private String error;
	private String feeMaxFrontLoad;
	private String feeMaxBackLoad;
	private String fee12B1;
	private String contingentRedemptionFee;
	private String contingentRedemptionFeeLength;
	private String contingentRedemptionFeeUnits;

	/**
	 * Leaves every field null; the setters fill them in afterwards.
	 */
	public FeesExpenses() {
	}

	public FeesExpenses(String error, String feeMaxFrontLoad,
			String feeMaxBackLoad, String fee12B1,
			String contingentRedemptionFee,
			String contingentRedemptionFeeLength,
			String contingentRedemptionFeeUnits) {
		this.error = error;
		this.feeMaxFrontLoad = feeMaxFrontLoad;
		this.feeMaxBackLoad = feeMaxBackLoad;
		this.fee12B1 = fee12B1;
		this.contingentRedemptionFee = contingentRedemptionFee;
		this.contingentRedemptionFeeLength = contingentRedemptionFeeLength;
		this.contingentRedemptionFeeUnits = contingentRedemptionFeeUnits;
	}

	private Object __equalsCalc = null;

	/**
	 * Locked on this instance, so while a comparison is under way only the same thread can
	 * re-enter it.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof FeesExpenses))
			return false;
		FeesExpenses other = (FeesExpenses) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested call made during this comparison returns identity with the object already being
		// compared instead of recursing again.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each field matches only if both sides are null or both strings are equal; a null on one
		// side alone makes the whole result false.
		_equals = ((this.error == null && other.getError() == null) || (this.error != null && this.error
				.equals(other.getError())))
				&& ((this.feeMaxFrontLoad == null && other.getFeeMaxFrontLoad() == null) || (this.feeMaxFrontLoad != null && this.feeMaxFrontLoad
						.equals(other.getFeeMaxFrontLoad())))
				&& ((this.feeMaxBackLoad == null && other.getFeeMaxBackLoad() == null) || (this.feeMaxBackLoad != null && this.feeMaxBackLoad
						.equals(other.getFeeMaxBackLoad())))
				&& ((this.fee12B1 == null && other.getFee12B1() == null) || (this.fee12B1 != null && this.fee12B1
						.equals(other.getFee12B1())))
				&& ((this.contingentRedemptionFee == null && other
						.getContingentRedemptionFee() == null) || (this.contingentRedemptionFee != null && this.contingentRedemptionFee
						.equals(other.getContingentRedemptionFee())))
				&& ((this.contingentRedemptionFeeLength == null && other
						.getContingentRedemptionFeeLength() == null) || (this.contingentRedemptionFeeLength != null && this.contingentRedemptionFeeLength
						.equals(other.getContingentRedemptionFeeLength())))
				&& ((this.contingentRedemptionFeeUnits == null && other
						.getContingentRedemptionFeeUnits() == null) || (this.contingentRedemptionFeeUnits != null && this.contingentRedemptionFeeUnits
						.equals(other.getContingentRedemptionFeeUnits())));
		// Cleared before returning so the next top-level call compares the fields again.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Locked like equals, so the re-entry flag belongs to one thread at a time.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			// A nested call during the computation contributes 0 instead of recursing.
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds each non-null field's hash, so all-null fields give 1 and field
		// order is lost. For example, "a" (97) and "b" (98) in any two fields give 196. An
		// overflowing sum wraps silently.
		int _hashCode = 1;
		if (getError() != null) {
			_hashCode += getError().hashCode();
		}
		if (getFeeMaxFrontLoad() != null) {
			_hashCode += getFeeMaxFrontLoad().hashCode();
		}
		if (getFeeMaxBackLoad() != null) {
			_hashCode += getFeeMaxBackLoad().hashCode();
		}
		if (getFee12B1() != null) {
			_hashCode += getFee12B1().hashCode();
		}
		if (getContingentRedemptionFee() != null) {
			_hashCode += getContingentRedemptionFee().hashCode();
		}
		if (getContingentRedemptionFeeLength() != null) {
			_hashCode += getContingentRedemptionFeeLength().hashCode();
		}
		if (getContingentRedemptionFeeUnits() != null) {
			_hashCode += getContingentRedemptionFeeUnits().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Gets the error value for this FeesExpenses.
	 * 
	 * @return error
	 */
	public String getError() {
		return error;
	}

	/**
	 * Sets the error value for this FeesExpenses.
	 * 
	 * @param error
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Gets the feeMaxFrontLoad value for this FeesExpenses.
	 * 
	 * @return feeMaxFrontLoad
	 */
	public String getFeeMaxFrontLoad() {
		return feeMaxFrontLoad;
	}

	/**
	 * Sets the feeMaxFrontLoad value for this FeesExpenses.
	 * 
	 * @param feeMaxFrontLoad
	 */
	public void setFeeMaxFrontLoad(String feeMaxFrontLoad) {
		this.feeMaxFrontLoad = feeMaxFrontLoad;
	}

	/**
	 * Gets the feeMaxBackLoad value for this FeesExpenses.
	 * 
	 * @return feeMaxBackLoad
	 */
	public String getFeeMaxBackLoad() {
		return feeMaxBackLoad;
	}

	/**
	 * Sets the feeMaxBackLoad value for this FeesExpenses.
	 * 
	 * @param feeMaxBackLoad
	 */
	public void setFeeMaxBackLoad(String feeMaxBackLoad) {
		this.feeMaxBackLoad = feeMaxBackLoad;
	}

	/**
	 * Gets the fee12B1 value for this FeesExpenses.
	 * 
	 * @return fee12B1
	 */
	public String getFee12B1() {
		return fee12B1;
	}

	/**
	 * Sets the fee12B1 value for this FeesExpenses.
	 * 
	 * @param fee12B1
	 */
	public void setFee12B1(String fee12B1) {
		this.fee12B1 = fee12B1;
	}

	/**
	 * Gets the contingentRedemptionFee value for this FeesExpenses.
	 * 
	 * @return contingentRedemptionFee
	 */
	public String getContingentRedemptionFee() {
		return contingentRedemptionFee;
	}

	/**
	 * Sets the contingentRedemptionFee value for this FeesExpenses.
	 * 
	 * @param contingentRedemptionFee
	 */
	public void setContingentRedemptionFee(String contingentRedemptionFee) {
		this.contingentRedemptionFee = contingentRedemptionFee;
	}

	/**
	 * Gets the contingentRedemptionFeeLength value for this FeesExpenses.
	 * 
	 * @return contingentRedemptionFeeLength
	 */
	public String getContingentRedemptionFeeLength() {
		return contingentRedemptionFeeLength;
	}

	/**
	 * Sets the contingentRedemptionFeeLength value for this FeesExpenses.
	 * 
	 * @param contingentRedemptionFeeLength
	 */
	public void setContingentRedemptionFeeLength(
			String contingentRedemptionFeeLength) {
		this.contingentRedemptionFeeLength = contingentRedemptionFeeLength;
	}

	/**
	 * Gets the contingentRedemptionFeeUnits value for this FeesExpenses.
	 * 
	 * @return contingentRedemptionFeeUnits
	 */
	public String getContingentRedemptionFeeUnits() {
		return contingentRedemptionFeeUnits;
	}

	/**
	 * Sets the contingentRedemptionFeeUnits value for this FeesExpenses.
	 * 
	 * @param contingentRedemptionFeeUnits
	 */
	public void setContingentRedemptionFeeUnits(
			String contingentRedemptionFeeUnits) {
		this.contingentRedemptionFeeUnits = contingentRedemptionFeeUnits;
	}
}
