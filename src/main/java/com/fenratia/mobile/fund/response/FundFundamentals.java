/*
 * Read-only Gson mapping of a fund's fundamentals, including yields, expense ratios, inception
 * date, manager tenure, Morningstar category, assets and holdings, plus a per-section error and
 * status. Nearly every value stays the string sent in the JSON, so callers do any numeric or date
 * parsing. Two boolean flags are each exposed through two getters that return the same field.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so the object can go through Java serialization as it is,
 * for example when passed inside a FundQuoteResponse.
 */
public class FundFundamentals implements Serializable {

	@SerializedName("Availability")
	private String availability;
	@SerializedName("DistributionYield")
	private String distributionYield;
	@SerializedName("Error")
	private String error;
	/**
	 * The key is matched exactly as written, so changing it to match the field name would leave
	 * fundStrategy null after parsing.
	 */
	@SerializedName("FundStategy")
	private String fundStrategy;
	/**
	 * Both expense ratios are kept as text; no number is parsed here, and a missing key leaves the
	 * field null.
	 */
	@SerializedName("GrossExpenseRatio")
	private String grossExpenseRatio;
	@SerializedName("InceptionDate")
	private String inceptionDate;
	@SerializedName("IndexFund")
	private String indexFund;
	/**
	 * A missing key leaves this false, because Gson keeps the primitive default.
	 */
	@SerializedName("IsOneSource")
	private boolean isOneSource;
	@SerializedName("IsSelectList")
	private boolean isSelectList;
	@SerializedName("ManagerTenure")
	private String managerTenure;
	@SerializedName("MorningstarCategory")
	private String morningstarCategory;
	@SerializedName("MorningstarCategoryDescription")
	private String morningstarCategoryDescription;
	@SerializedName("NetExpenseRatio")
	private String netExpenseRatio;
	@SerializedName("SECYield")
	private String secYield;
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	@SerializedName("StatusMessageTemp")
	private String statusMessage;
	@SerializedName("TotalAssets")
	private String totalAssets;
	@SerializedName("TotalHoldings")
	private String totalHoldings;
	
	
	public String getAvailability() {
		return availability;
	}
	public String getDistributionYield() {
		return distributionYield;
	}
	public String getError() {
		return error;
	}
	public String getFundStrategy() {
		return fundStrategy;
	}
	public String getGrossExpenseRatio() {
		return grossExpenseRatio;
	}
	public String getInceptionDate() {
		return inceptionDate;
	}
	public String getIndexFund() {
		return indexFund;
	}
	/**
	 * Returns the same field as isNoLoadNoFee below, so both getters always agree.
	 */
	public boolean isOneSource() {
		return isOneSource;
	}
	public boolean isSelectList() {
		return isSelectList;
	}
	public String getManagerTenure() {
		return managerTenure;
	}
	public String getMorningstarCategory() {
		return morningstarCategory;
	}
	public String getMorningstarCategoryDescription() {
		return morningstarCategoryDescription;
	}
	public String getNetExpenseRatio() {
		return netExpenseRatio;
	}
	public String getSecYield() {
		return secYield;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public String getStatusMessage() {
		return statusMessage;
	}
	public String getTotalAssets() {
		return totalAssets;
	}
	public String getTotalHoldings() {
		return totalHoldings;
	}
	/**
	 * Reads isOneSource; there is no separate no-load field.
	 */
	public boolean isNoLoadNoFee() {
		return isOneSource;
	}
	/**
	 * Reads the same field as isSelectList.
	 */
	public boolean isSelectListFlag() {
		return isSelectList;
	}
	
	

	

	
}
