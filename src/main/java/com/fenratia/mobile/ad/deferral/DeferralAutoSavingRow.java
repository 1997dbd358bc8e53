package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This is a POJO for a combined deferral and auto savings row
 * @see DeferralSource
 */
public class DeferralAutoSavingRow implements Serializable {

	/**
	 * DeferralSource.toDeferralAutoSavingRow builds this flat row. When the source has no
	 * auto-saving settings, hasAsiEnrolled is false and both ASI amounts are 0.
	 */
	@SerializedName("ASIAmount")
	int asiAmount;

	@SerializedName("ASIMax")
	int asiMax;
	
	/**
	 * When built from auto-saving settings, this holds a date formatted M/d/yyyy without zero
	 * padding. For example, month 3 and day 5 become "3/5/" followed by the four-digit year.
	 */
	@SerializedName("ASAIDate")
	String asaiDate;

	@SerializedName("ASIEffectiveDate")
	String asiEffectiveDate;	
	
	/**
	 * DeferralPct is an int here, so a fractional BigDecimal percentage from DeferralSetting
	 * cannot be held without rounding.
	 */
	@SerializedName("DeferralPct")
	int deferralPct;
	
	@SerializedName("DeferralAmount")
	int deferralAmount;	
	
	@SerializedName("SourceName")
	String sourceName;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("SourceID")
	int sourceId;
	
	/**
	 * Set true whenever auto-saving settings exist, whatever enableAsi holds.
	 */
	@SerializedName("HasASIEnrolled")
	boolean hasAsiEnrolled;

	/**
	 * @return The deferral amount
	 */
	public int getDeferralAmount() {
		return deferralAmount;
	}

	/**
	 * @param deferralAmount the deferral amount
	 */
	public void setDeferralAmount(int deferralAmount) {
		this.deferralAmount = deferralAmount;
	}
	
	/**
	 * @return Boolean if enrolled in auto savings increase program.
	 */
	public boolean isHasAsiEnrolled() {
		return hasAsiEnrolled;
	}

	/**
	 * @param hasAsiEnrolled if enrolled in auto savings increase program
	 */
	public void setHasAsiEnrolled(boolean hasAsiEnrolled) {
		this.hasAsiEnrolled = hasAsiEnrolled;
	}
		
	/**
	 * @return The user's asi contribution amount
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
	 * @return The maximum allowed asi amount
	 */
	public int getAsiMax() {
		return asiMax;
	}

	/**
	 * @param asiMax the maximum asi amount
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
	 * @param asaiDate the asai date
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
	 * @return The user's actual deferral percent
	 */
	public int getDeferralPct() {
		return deferralPct;
	}

	/**
	 * @param deferralPct the deferral pct
	 */
	public void setDeferralPct(int deferralPct) {
		this.deferralPct = deferralPct;
	}

	/**
	 * @return The name of the source
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @param sourceName the source name
	 */
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * @return The source number
	 */
	public int getSourceNumber() {
		return sourceNumber;
	}

	/**
	 * @param sourceNumber the source number
	 */
	public void setSourceNumber(int sourceNumber) {
		this.sourceNumber = sourceNumber;
	}

	/**
	 * @return The source id
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @param sourceId the source id
	 */
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

}
