package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as a POJO for the Allocation row entries
 */
public class AllocationRow implements Serializable {
	
	/**
	 * This class declares no serialVersionUID, so the JVM derives one from the class shape. Any
	 * field change alters it.
	 */
	@SerializedName("SourceName")
	String sourceName;
	
	/**
	 * This payload uses the key SourceId, while DeferralSetting and DeferralAutoSavingRow use
	 * SourceID. Gson matching is case-sensitive, so each spelling must stay as it is.
	 */
	@SerializedName("SourceId")
	int sourceId;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("Ticker")
	String ticker;

	@SerializedName("FundName")
	String fundName;

	/**
	 * AssetClass.toAllocationRows copies these whole-number values unchanged from the matching
	 * Fund.
	 */
	@SerializedName("ContribPct")
	int contribPct;

	@SerializedName("ContribAmt")
	int contribAmt;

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
	 * @return The fund ticker
	 */
	public String getTicker() {
		return ticker;
	}
	
	/**
	 * @param ticker the ticker
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}
	
	/**
	 * @return The fund name
	 */
	public String getFundName() {
		return fundName;
	}
	
	/**
	 * @param fundName the fund name
	 */
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}
	
	/**
	 * @return The contribution percent
	 */
	public int getContribPct() {
		return contribPct;
	}
	
	/**
	 * @param contribPct the contribution percent
	 */
	public void setContribPct(int contribPct) {
		this.contribPct = contribPct;
	}
	
	/**
	 * @return The contribution amount
	 */
	public int getContribAmt() {
		return contribAmt;
	}
	
	/**
	 * @param contribAmt the contribution amount
	 */
	public void setContribAmt(int contribAmt) {
		this.contribAmt = contribAmt;
	}


}
