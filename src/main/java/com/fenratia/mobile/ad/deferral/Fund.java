package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as a POJO for a single entry contained within the Funds structure of an asset class
 * @see AssetClass
 */
public class Fund implements Serializable {
	
	@SerializedName("FundName")
	String fundName;
	
	/**
	 * The JSON key IsStock binds through the annotation, so the Java field name stock and the
	 * isStock getter have no effect on Gson.
	 */
	@SerializedName("IsStock")
	boolean stock;
	
	@SerializedName("Ticker")
	String ticker;
	
	@SerializedName("ContribPct")
	int contribPct;
	
	@SerializedName("ContribAmt")
	int contribAmt;
	
	/**
	 * Min and max contribution percentages are kept as sent. Nothing in this class checks
	 * contribPct against them.
	 */
	@SerializedName("MaxContribPct")
	int maxContribPct;
	
	@SerializedName("MinContribPct")
	int minContribPct;
	
	/**
	 * @return The contribution amount
	 */
	public int getContribAmt() {
		return contribAmt;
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
	 * @return The fund name
	 */
	public String getFundName() {
		return fundName;
	}

	/**
	 * @return Boolean if a stock
	 */
	public boolean isStock() {
		return stock;
	}
	
	/**
	 * @param stock set to true if a stock
	 */
	public void setStock(boolean stock) {
		this.stock = stock;
	}
	
	/**
	 * @return The maximum fund contribution percent
	 */
	public int getMaxContribPct() {
		return maxContribPct;
	}

	/**
	 * @return The minimum fund contribution percent
	 */
	public int getMinContribPct() {
		return minContribPct;
	}

	/**
	 * @return The fund ticker
	 */
	public String getTicker() {
		return ticker;
	}

}
