package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as a POJO for an asset class entry and the funds it contains
 * @see Fund
 */
public class AssetClass implements Serializable {

	@SerializedName("AssetClassName")
	String assetClassName;
	
	@SerializedName("CategoryName")
	String categoryName;
	
	@SerializedName("SourceName")
	String sourceName;
	
	@SerializedName("SourceId")
	int sourceId;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("Funds")
	Fund[] funds;

	/**
	 * @return The array of funds
	 */
	public Fund[] getFunds() {
		return funds;
	}

	/**
	 * @param funds
	 */
	public void setFunds(Fund[] funds) {
		this.funds = funds;
	}

	/**
	 * @return The asset class name
	 */
	public String getAssetClassName() {
		return assetClassName;
	}

	/**
	 * @return The category name
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * @return The source id
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @return The source name
	 */
	public String getSourceName() {
		return sourceName;
	}
	
	public int getSourceNumber() {
		return sourceNumber;
	}

	/**
	 * Calculate the total contribution pct across all funds within this asset class
	 * @return The total contrib pct
	 */
	public int getTotalContribPct() {
		// Adds up each fund's contribPct; for example, funds at 40, 35 and 25 give 100. An empty
		// array gives 0, while a null funds array throws NullPointerException. The int sum wraps
		// silently past Integer.MAX_VALUE.
		int tempTotal = 0;
		for (Fund fund : funds) {
			tempTotal += fund.getContribPct();
		}
		return tempTotal;
	}	
	
	/**
	 * Converts the asset class view to allocation rows, one per fund
	 * @return The allocation rows
	 */
	public AllocationRow[] toAllocationRows() {
		// Returns a fresh array on each call, one row per fund in fund order. Each row carries
		// this class's source fields plus that fund's fields.
		AllocationRow[] allocationRows = new AllocationRow[funds.length];
		for (int i = 0; i < funds.length; i++) {
			allocationRows[i] = new AllocationRow();
			allocationRows[i].setSourceName(this.sourceName);
			allocationRows[i].setSourceId(this.sourceId);
			allocationRows[i].setSourceNumber(this.sourceNumber);
			allocationRows[i].setTicker(funds[i].getTicker());
			allocationRows[i].setFundName(funds[i].getFundName());
			allocationRows[i].setContribPct(funds[i].getContribPct());
			allocationRows[i].setContribAmt(funds[i].getContribAmt());
		}		
		return allocationRows;
	}
}
