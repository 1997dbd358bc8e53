package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * This class acts as the POJO for the JSON deferral setting data
 */
public class DeferralSetting implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8150012088191028323L;

	@SerializedName("SourceGroup")
	int sourceGroup;

	@SerializedName("PayType")
	int payType;

	@SerializedName("SourceName")
	String sourceName;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("SourceID")
	int sourceId;

	@SerializedName("DeferralType")
	int deferralType;

	@SerializedName("DeferralFreq")
	int deferralFreq;

	/**
	 * DeferralPct is a BigDecimal here, while DeferralSource and DeferralAutoSavingRow hold it as
	 * int. Copying it across needs an explicit rounding or truncation choice.
	 */
	@SerializedName("DeferralPct")
	BigDecimal deferralPct;

	@SerializedName("MinDeferralPct")
	int minDeferralPct;

	@SerializedName("MaxDeferralPct")
	int maxDeferralPct;

	@SerializedName("DeferralAmount")
	int deferralAmount;

	/**
	 * MaxDeferralAmount is a BigDecimal here but an int in DeferralSource, so the same conversion
	 * rule applies.
	 */
	@SerializedName("MaxDeferralAmount")
	BigDecimal maxDeferralAmount;

	@SerializedName("AutoSavingsIncreaseName")
	String autoSavingsIncreaseName;

	@SerializedName("ASIAmount")
	int asiAmount;

	@SerializedName("ASIMax")
	int asiMax;

	/**
	 * These are Boolean wrappers, so a key missing from the JSON leaves them null rather than
	 * false. Unboxing them directly throws NullPointerException.
	 */
	@SerializedName("ViewASI")
	Boolean viewAsi;

	/**
	 * ASAIDate is a Calendar here but a String in AutoSavingsSettings and DeferralAutoSavingRow. A
	 * value cannot be copied between them without formatting or parsing.
	 */
	@SerializedName("ASAIDate")
	Calendar asaiDate;

	@SerializedName("ASIEffectiveDate")
	String asiEffectiveDate;

	@SerializedName("MinASIIncrementPct")
	int minAsiIncrementPct;

	@SerializedName("HasDefaultASI")
	Boolean hasDefaultAsi;

	/**
	 * Empty constructor
	 */
	public DeferralSetting() {
		// All int fields start at 0 and all object fields at null until Gson or a setter fills
		// them.
		super();
	}

	/**
	 * @return The source group
	 */
	public int getSourceGroup() {
		return sourceGroup;
	}

	/**
	 * @param sourceGroup the source group
	 */
	public void setSourceGroup(int sourceGroup) {
		this.sourceGroup = sourceGroup;
	}

	/**
	 * @return The pay type
	 */
	public int getPayType() {
		return payType;
	}

	/**
	 * @param payType the pay type
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * @return The source name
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
	 * @return The source ID
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @param sourceId the source ID
	 */
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @return The deferral type
	 */
	public int getDeferralType() {
		return deferralType;
	}

	/**
	 * @param deferralType the deferral type
	 */
	public void setDeferralType(int deferralType) {
		this.deferralType = deferralType;
	}

	/**
	 * @return The deferral freq
	 */
	public int getDeferralFreq() {
		return deferralFreq;
	}

	/**
	 * @param deferralFreq the deferral freq
	 */
	public void setDeferralFreq(int deferralFreq) {
		this.deferralFreq = deferralFreq;
	}

	/**
	 * @return The deferral pct
	 */
	public BigDecimal getDeferralPct() {return deferralPct;}

	/**
	 * @param deferralPct the deferral pct
	 */
	public void setDeferralPct(BigDecimal deferralPct) {this.deferralPct = deferralPct;}

	/**
	 * @return The min deferral pct
	 */
	public int getMinDeferralPct() {return minDeferralPct;}

	/**
	 * @param minDeferralPct the min deferral pct
	 */
	public void setMinDeferralPct(int minDeferralPct) {this.minDeferralPct = minDeferralPct;}

	/**
	 * @return The max deferral pct
	 */
	public int getMaxDeferralPct() {return maxDeferralPct;}

	/**
	 * @param maxDeferralPct the max deferral pct
	 */
	public void setMaxDeferralPct(int maxDeferralPct) {this.maxDeferralPct = maxDeferralPct;}

	/**
	 * @return The deferral amount
	 */
	public int getDeferralAmount() {return deferralAmount;}

	/**
	 * @param deferralAmount the deferral amount
	 */
	public void setDeferralAmount(int deferralAmount) {this.deferralAmount = deferralAmount;}

	/**
	 * @return The max deferral amount
	 */
	public BigDecimal getMaxDeferralAmount() {
		return maxDeferralAmount;
	}

	/**
	 * @param maxDeferralAmount the max deferral amount
	 */
	public void setMaxDeferralAmount(BigDecimal maxDeferralAmount) {
		this.maxDeferralAmount = maxDeferralAmount;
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
	 * @return True if user can view asi
	 */
	public Boolean getViewAsi() {
		return viewAsi;
	}

	/**
	 * @param viewAsi set to true if user can view ASI
	 */
	public void setViewAsi(Boolean viewAsi) {
		this.viewAsi = viewAsi;
	}

	/**
	 * @return The ASAI date
	 */
	public Calendar getAsaiDate() {
		return asaiDate;
	}

	/**
	 * @param asaiDate the ASAI date
	 */
	public void setAsaiDate(Calendar asaiDate) {
		this.asaiDate = asaiDate;
	}

	/**
	 * @return The ASI effective date
	 */
	public String getAsiEffectiveDate() {
		return asiEffectiveDate;
	}

	/**
	 * @param asiEffectiveDate the ASI effective date
	 */
	public void setAsiEffectiveDate(String asiEffectiveDate) {
		this.asiEffectiveDate = asiEffectiveDate;
	}

	/**
	 * @return the min ASI increment pct
	 */
	public int getMinAsiIncrementPct() {
		return minAsiIncrementPct;
	}

	/**
	 * @param minAsiIncrementPct the min ASI increment pct
	 */
	public void setMinAsiIncrementPct(int minAsiIncrementPct) {this.minAsiIncrementPct = minAsiIncrementPct;}

	/**
	 * @return Boolean if there is a default asi
	 */
	public Boolean getHasDefaultAsi() {
		return hasDefaultAsi;
	}

	/**
	 * Null is accepted and kept as is, the same as when the HasDefaultASI key is absent.
	 */
	public void setHasDefaultAsi(Boolean hasDefaultAsi) {
		this.hasDefaultAsi = hasDefaultAsi;
	}


}
