/*
 * Describes a plan by value and name and lists its linked pcra entries as a LinkedPcraAcct array.
 * equals compares value and name directly and the array element by element through
 * LinkedPcraAcct.equals, so the two classes' comparisons nest. hashCode likewise adds each
 * element's hash to a base of 1. Guard fields under the instance lock stop either method from
 * recursing into itself.
 */
package schwab.mobile.account.summaryservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Arrays;

public class RetirementAcct implements Serializable {
	private BigDecimal planValue; // attribute

	private String planName; // attribute

	private LinkedPcraAcct[] linkedPcraAccts; // attribute

	public RetirementAcct() {
	}

	public RetirementAcct(BigDecimal planValue, String planName, LinkedPcraAcct[] linkedPcraAccts) {
		this.planValue = planValue;
		this.planName = planName;
		// The array is kept by reference, so later changes to the caller's array change this
		// object and its hash.
		this.linkedPcraAccts = linkedPcraAccts;
	}

	/**
	 * Return the linkedPcraAccts value.
	 */
	public LinkedPcraAcct[] getLinkedPcraAccts() {
		return linkedPcraAccts;
	}

	/**
	 * Set the linkedPcraAccts value.
	 */
	public void setLinkedPcraAccts(LinkedPcraAcct[] linkedPcraAccts) {
		this.linkedPcraAccts = linkedPcraAccts;
	}

	/**
	 * Return the planName value.
	 */
	public String getPlanName() {
		return planName;
	}

	/**
	 * Set the planName value.
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * Return the planValue value.
	 */
	public BigDecimal getPlanValue() {
		return planValue;
	}

	/**
	 * Set the planValue value.
	 */
	public void setPlanValue(BigDecimal planValue) {
		this.planValue = planValue;
	}

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof RetirementAcct))
			return false;
		RetirementAcct other = (RetirementAcct) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// An empty array and a null array are unequal here: the null case needs both sides null,
		// and the other case needs this array non-null and Arrays.equals to hold.
		boolean _equals = ((this.planValue == null && other.getPlanValue() == null) || (this.planValue != null && this.planValue.equals(other.getPlanValue()))) && ((this.planName == null && other.getPlanName() == null) || (this.planName != null && this.planName.equals(other.getPlanName()))) && ((this.linkedPcraAccts == null && other.getLinkedPcraAccts() == null) || (this.linkedPcraAccts != null && Arrays.equals(this.linkedPcraAccts, other.getLinkedPcraAccts())));
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getPlanValue() != null) {
			_hashCode += getPlanValue().hashCode();
		}
		if (getPlanName() != null) {
			_hashCode += getPlanName().hashCode();
		}
		if (getLinkedPcraAccts() != null) {
			// Order does not affect the sum and null elements are skipped, so [a, null] and [a]
			// hash alike while equals separates them by length.
			for (int i = 0; i < Array.getLength(getLinkedPcraAccts()); i++) {
				Object obj = Array.get(getLinkedPcraAccts(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
