/*
 * Bundles three serializable sub-records for minimum investment, fees and expenses, and trading
 * details into one holder, which can be filled through the constructor or through setters. equals
 * and hashCode pass the work to each part's own equals and hashCode. Two null parts count as
 * equal. Both methods are synchronized and set a per-instance marker while they run, so a
 * re-entrant call on the same object returns early instead of recursing.
 */
package com.nortazo.schemas.mutualfunds.facts;

import java.io.Serializable;

public class MutualFundsFactsData implements Serializable {
	private MinimumInvestment minimumInvestment;
	private FeesExpenses feesExpenses;
	private TradingDetails tradingDetails;

	public MutualFundsFactsData() {
	}

	public MutualFundsFactsData(MinimumInvestment minimumInvestment,
			FeesExpenses feesExpenses, TradingDetails tradingDetails) {
		this.minimumInvestment = minimumInvestment;
		this.feesExpenses = feesExpenses;
		this.tradingDetails = tradingDetails;
	}

	private Object __equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof MutualFundsFactsData))
			return false;
		MutualFundsFactsData other = (MutualFundsFactsData) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A call that re-enters while a comparison on this instance is still running returns true
		// only if it is checking the same object, which ends the recursion.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// A part matches when both sides are null or when this side's equals accepts the other.
		// Because && short-circuits, the remaining parts are skipped once one part differs.
		_equals = ((this.minimumInvestment == null && other
				.getMinimumInvestment() == null) || (this.minimumInvestment != null && this.minimumInvestment
				.equals(other.getMinimumInvestment())))
				&& ((this.feesExpenses == null && other.getFeesExpenses() == null) || (this.feesExpenses != null && this.feesExpenses
						.equals(other.getFeesExpenses())))
				&& ((this.tradingDetails == null && other.getTradingDetails() == null) || (this.tradingDetails != null && this.tradingDetails
						.equals(other.getTradingDetails())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// A re-entrant call adds 0 to the outer sum instead of recursing.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The hash starts at 1 and null parts add nothing, so an instance whose three parts are
		// all null hashes to 1. Sums past the int range wrap around.
		int _hashCode = 1;
		if (getMinimumInvestment() != null) {
			_hashCode += getMinimumInvestment().hashCode();
		}
		if (getFeesExpenses() != null) {
			_hashCode += getFeesExpenses().hashCode();
		}
		if (getTradingDetails() != null) {
			_hashCode += getTradingDetails().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Gets the minimumInvestment value for this MutualFundsFactsData.
	 * 
	 * @return minimumInvestment
	 */
	public MinimumInvestment getMinimumInvestment() {
		return minimumInvestment;
	}

	/**
	 * Sets the minimumInvestment value for this MutualFundsFactsData.
	 * 
	 * @param minimumInvestment
	 */
	public void setMinimumInvestment(MinimumInvestment minimumInvestment) {
		this.minimumInvestment = minimumInvestment;
	}

	/**
	 * Gets the feesExpenses value for this MutualFundsFactsData.
	 * 
	 * @return feesExpenses
	 */
	public FeesExpenses getFeesExpenses() {
		return feesExpenses;
	}

	/**
	 * Sets the feesExpenses value for this MutualFundsFactsData.
	 * 
	 * @param feesExpenses
	 */
	public void setFeesExpenses(FeesExpenses feesExpenses) {
		this.feesExpenses = feesExpenses;
	}

	/**
	 * Gets the tradingDetails value for this MutualFundsFactsData.
	 * 
	 * @return tradingDetails
	 */
	public TradingDetails getTradingDetails() {
		return tradingDetails;
	}

	/**
	 * Sets the tradingDetails value for this MutualFundsFactsData.
	 * 
	 * @param tradingDetails
	 */
	public void setTradingDetails(TradingDetails tradingDetails) {
		this.tradingDetails = tradingDetails;
	}
}
