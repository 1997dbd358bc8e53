package com.nortazo.schemas.mutualfunds.facts;

import java.io.Serializable;

/**
 * Trading-detail fields held as strings. All five take part in equals and hashCode, so a new field
 * needs adding to both.
 */
public class TradingDetails implements Serializable {
	private String error;
	private String schwabTransactionFee;
	private String shortTermRedemptionFee;
	private String frequentTraderPolicy;
	private String orderCutOffTime;

	public TradingDetails() {
	}

	public TradingDetails(String error, String schwabTransactionFee,
			String shortTermRedemptionFee, String frequentTraderPolicy,
			String orderCutOffTime) {
		this.error = error;
		this.schwabTransactionFee = schwabTransactionFee;
		this.shortTermRedemptionFee = shortTermRedemptionFee;
		this.frequentTraderPolicy = frequentTraderPolicy;
		this.orderCutOffTime = orderCutOffTime;
	}

	private Object __equalsCalc = null;

	/**
	 * Per-instance lock: other threads wait, so only a re-entrant call on this thread can see the
	 * marker.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof TradingDetails))
			return false;
		TradingDetails other = (TradingDetails) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// Reached only by a nested call during this comparison; it returns identity with the
		// pending object.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Field-by-field string equality, with null matching null and nothing else.
		_equals = ((this.error == null && other.getError() == null) || (this.error != null && this.error
				.equals(other.getError())))
				&& ((this.schwabTransactionFee == null && other
						.getSchwabTransactionFee() == null) || (this.schwabTransactionFee != null && this.schwabTransactionFee
						.equals(other.getSchwabTransactionFee())))
				&& ((this.shortTermRedemptionFee == null && other
						.getShortTermRedemptionFee() == null) || (this.shortTermRedemptionFee != null && this.shortTermRedemptionFee
						.equals(other.getShortTermRedemptionFee())))
				&& ((this.frequentTraderPolicy == null && other
						.getFrequentTraderPolicy() == null) || (this.frequentTraderPolicy != null && this.frequentTraderPolicy
						.equals(other.getFrequentTraderPolicy())))
				&& ((this.orderCutOffTime == null && other
						.getOrderCutOffTime() == null) || (this.orderCutOffTime != null && this.orderCutOffTime
						.equals(other.getOrderCutOffTime())));
		// Cleared so the next comparison is done in full.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// A nested call made while the hash is being built yields 0.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Base 1 plus the non-null field hashes; five null fields give 1, and a wrapped int sum is
		// returned as is.
		int _hashCode = 1;
		if (getError() != null) {
			_hashCode += getError().hashCode();
		}
		if (getSchwabTransactionFee() != null) {
			_hashCode += getSchwabTransactionFee().hashCode();
		}
		if (getShortTermRedemptionFee() != null) {
			_hashCode += getShortTermRedemptionFee().hashCode();
		}
		if (getFrequentTraderPolicy() != null) {
			_hashCode += getFrequentTraderPolicy().hashCode();
		}
		if (getOrderCutOffTime() != null) {
			_hashCode += getOrderCutOffTime().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Gets the error value for this TradingDetails.
	 * 
	 * @return error
	 */
	public String getError() {
		return error;
	}

	/**
	 * Sets the error value for this TradingDetails.
	 * 
	 * @param error
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Gets the schwabTransactionFee value for this TradingDetails.
	 * 
	 * @return schwabTransactionFee
	 */
	public String getSchwabTransactionFee() {
		return schwabTransactionFee;
	}

	/**
	 * Sets the schwabTransactionFee value for this TradingDetails.
	 * 
	 * @param schwabTransactionFee
	 */
	public void setSchwabTransactionFee(String schwabTransactionFee) {
		this.schwabTransactionFee = schwabTransactionFee;
	}

	/**
	 * Gets the shortTermRedemptionFee value for this TradingDetails.
	 * 
	 * @return shortTermRedemptionFee
	 */
	public String getShortTermRedemptionFee() {
		return shortTermRedemptionFee;
	}

	/**
	 * Sets the shortTermRedemptionFee value for this TradingDetails.
	 * 
	 * @param shortTermRedemptionFee
	 */
	public void setShortTermRedemptionFee(String shortTermRedemptionFee) {
		this.shortTermRedemptionFee = shortTermRedemptionFee;
	}

	/**
	 * Gets the frequentTraderPolicy value for this TradingDetails.
	 * 
	 * @return frequentTraderPolicy
	 */
	public String getFrequentTraderPolicy() {
		return frequentTraderPolicy;
	}

	/**
	 * Sets the frequentTraderPolicy value for this TradingDetails.
	 * 
	 * @param frequentTraderPolicy
	 */
	public void setFrequentTraderPolicy(String frequentTraderPolicy) {
		this.frequentTraderPolicy = frequentTraderPolicy;
	}

	/**
	 * Gets the orderCutOffTime value for this TradingDetails.
	 * 
	 * @return orderCutOffTime
	 */
	public String getOrderCutOffTime() {
		return orderCutOffTime;
	}

	/**
	 * Sets the orderCutOffTime value for this TradingDetails.
	 * 
	 * @param orderCutOffTime
	 */
	public void setOrderCutOffTime(String orderCutOffTime) {
		this.orderCutOffTime = orderCutOffTime;
	}
}
