package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.BooleanUtils;

/**
 * This class acts as the POJO for the auto saving information of a deferral source
 * @see DeferralSource
 */
public class AutoSavingsSettings implements Serializable {

	private static final long serialVersionUID = -2199776726567506525L;
	
	@SerializedName("AutoSavingsIncreaseName")
	String autoSavingsIncreaseName;
	
	/**
	 * viewAsi and enableAsi are null when their keys are missing.
	 */
	@SerializedName("ViewASI")
	Boolean viewAsi;

	@SerializedName("ASIAmount")
	int asiAmount;

	@SerializedName("ASIMax")
	int asiMax;
	
	/**
	 * DeferralSource reads only the year from this text. It takes the part before the first space,
	 * splits it on '/' and uses the third field, so there must be at least two slashes.
	 */
	@SerializedName("ASAIDate")
	String asaiDate;

	/**
	 * DeferralSource reads this as MMDD, with the first two characters as the month and the rest
	 * as the day. For example, "0315" is month 3, day 15.
	 */
	@SerializedName("ASIEffectiveDate")
	String asiEffectiveDate;
	
	@SerializedName("MinASIIncrementPct")
	int minAsiIncrementPct;	
	
	@SerializedName("SourceName")
	String sourceName;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("SourceID")
	int sourceId;
	
	@SerializedName("EnableASI")	
	Boolean enableAsi;

	/**
	 * Empty constructor
	 */
	public AutoSavingsSettings() {
		super();
	}
	
	/**
	 * @return The enable asi switch
	 */
	public Boolean getEnableAsi() {
		return enableAsi;
	}

	/**
	 * @param enableAsi
	 */
	public void setEnableAsi(Boolean enableAsi) {
		this.enableAsi = enableAsi;
	}
	
	/**
	 * @return The name of the ASI
	 */
	public String getAutoSavingsIncreaseName() {
		return autoSavingsIncreaseName;
	}

	/**
	 * @param autoSavingsIncreaseName the name of the ASI
	 */
	public void setAutoSavingsIncreaseName(String autoSavingsIncreaseName) {
		this.autoSavingsIncreaseName = autoSavingsIncreaseName;
	}
	

	/**
	 * @return The view asi
	 */
	public Boolean getViewAsi() {
		return viewAsi;
	}

	/**
	 * @param viewAsi the view asi
	 */
	public void setViewAsi(Boolean viewAsi) {
		this.viewAsi = viewAsi;
	}

	/**
	 * @return The asi amount
	 */
	public int getAsiAmount() {
		return asiAmount;
	}
	
	/**
	 * @param asiAmount the asi amount
	 */
	public void setAsiAmount(int asiAmount) {
		this.asiAmount = asiAmount;
	}
	
	/**
	 * @return The asi max
	 */
	public int getAsiMax() {
		return asiMax;
	}

	/**
	 * @param asiMax the asi max
	 */
	public void setAsiMax(int asiMax) {
		this.asiMax = asiMax;
	}

	/**
	 * @return The asai date
	 */
	public String getAsaiDate() {
		return asaiDate;
	}

	/**
	 * @param asaiDate asai date
	 */
	public void setAsaiDate(String asaiDate) {
		this.asaiDate = asaiDate;
	}

	/**
	 * @return The asi effective date
	 */
	public String getAsiEffectiveDate() {
		return asiEffectiveDate;
	}

	/**
	 * @param asiEffectiveDate the asi effective date
	 */
	public void setAsiEffectiveDate(String asiEffectiveDate) {
		this.asiEffectiveDate = asiEffectiveDate;
	}
	
	/**
	 * @return The min asi increment pct
	 */
	public int getMinAsiIncrementPct() {
		return minAsiIncrementPct;
	}
	
	/**
	 * @param minAsiIncrementPct the min asi increment pct
	 */
	public void setMinAsiIncrementPct(int minAsiIncrementPct) {
		this.minAsiIncrementPct = minAsiIncrementPct;
	}

	/**
	 * Clear the ASI amount if disabled
	 */
	public void clearAsiAmountIfDisabled() {
		// BooleanUtils.isFalse is true only for Boolean.FALSE. A null enableAsi therefore leaves
		// asiAmount as it is, and only an explicit false clears it.
		if (BooleanUtils.isFalse(enableAsi)) {
			asiAmount = 0;
		}
	}

}
