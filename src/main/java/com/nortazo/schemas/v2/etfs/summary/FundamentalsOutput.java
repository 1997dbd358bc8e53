/*
 * Serializable fund-fundamentals section: NAV, yields, expense ratios, assets, holdings, turnover,
 * category, strategy and dates are all held as text, next to error and status strings. One boolean
 * field is paired with a has-marker, the same pattern as the dividend section, so an explicit
 * false can be told apart from the default. Every other accessor only stores or returns its field,
 * with no parsing of the numeric-looking strings.
 */
package com.nortazo.schemas.v2.etfs.summary;

import java.io.Serializable;

public class FundamentalsOutput implements Serializable {

	private String availability;
	private String closingNAV;
	private String distributionYield;
	private String error;
	private String fundStategy;
	private String grossExpenseRatio;
	private String inceptionDate;
	/**
	 * Primitive boolean, so it reads false until set; only the has-marker below shows whether that
	 * false was ever supplied.
	 */
	private boolean isSchwabETF;
	private String leveragedFund;
	private String morningstarCategory;
	private String morningstarCategoryDescription;
	private String NAVDate;
	private String netExpenseRatio;
	private String portfolioTurnover;
	private String premiumDiscount;
	private String SECYield;
	private String statusCodeTemp;
	private String statusMessageTemp;
	private String totalAssets;
	private String totalHoldings;

	/**
	 * Becomes true only in the boolean's setter and false again only in the delete method; the
	 * other setters never touch it.
	 */
	private boolean hasisSchwabETF = false;

	/**
	 * Resets the marker alone; the boolean keeps its last value, so a set true followed by this
	 * call still reads true through both getters.
	 */
	public void deleteIsSchwabETF() {
		hasisSchwabETF = false;
	}

	public String getAvailability() {
		return availability;
	}

	public String getClosingNAV() {
		return closingNAV;
	}

	public String getDistributionYield() {
		return distributionYield;
	}

	public String getError() {
		return error;
	}

	public String getFundStategy() {
		return fundStategy;
	}

	public String getGrossExpenseRatio() {
		return grossExpenseRatio;
	}

	public String getInceptionDate() {
		return inceptionDate;
	}

	/**
	 * This getter and the is-prefixed one below read the same field and ignore the marker; check
	 * the has-method first when an unset value must not count as false.
	 */
	public boolean getIsSchwabETF() {
		return isSchwabETF;
	}

	public String getLeveragedFund() {
		return leveragedFund;
	}

	public String getMorningstarCategory() {
		return morningstarCategory;
	}

	public String getMorningstarCategoryDescription() {
		return morningstarCategoryDescription;
	}

	public String getNAVDate() {
		return NAVDate;
	}

	public String getNetExpenseRatio() {
		return netExpenseRatio;
	}

	public String getPortfolioTurnover() {
		return portfolioTurnover;
	}

	public String getPremiumDiscount() {
		return premiumDiscount;
	}

	public String getSECYield() {
		return SECYield;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public String getTotalAssets() {
		return totalAssets;
	}

	public String getTotalHoldings() {
		return totalHoldings;
	}

	public boolean hasIsSchwabETF() {
		return hasisSchwabETF;
	}

	public boolean isIsSchwabETF() {
		return isSchwabETF;
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setClosingNAV(String closingNAV) {
		this.closingNAV = closingNAV;
	}

	public void setDistributionYield(String distributionYield) {
		this.distributionYield = distributionYield;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setFundStategy(String fundStategy) {
		this.fundStategy = fundStategy;
	}

	public void setGrossExpenseRatio(String grossExpenseRatio) {
		this.grossExpenseRatio = grossExpenseRatio;
	}

	public void setInceptionDate(String inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public void setIsSchwabETF(boolean isSchwabETF) {
		this.isSchwabETF = isSchwabETF;
		hasisSchwabETF = true;
	}

	public void setLeveragedFund(String leveragedFund) {
		this.leveragedFund = leveragedFund;
	}

	public void setMorningstarCategory(String morningstarCategory) {
		this.morningstarCategory = morningstarCategory;
	}

	public void setMorningstarCategoryDescription(String morningstarCategoryDescription) {
		this.morningstarCategoryDescription = morningstarCategoryDescription;
	}

	/**
	 * The field names NAVDate and SECYield start upper-case, so this setter and the SECYield one
	 * assign without this; the lower-case parameter cannot shadow the field.
	 */
	public void setNAVDate(String navDate) {
		NAVDate = navDate;
	}

	public void setNetExpenseRatio(String netExpenseRatio) {
		this.netExpenseRatio = netExpenseRatio;
	}

	public void setPortfolioTurnover(String portfolioTurnover) {
		this.portfolioTurnover = portfolioTurnover;
	}

	public void setPremiumDiscount(String premiumDiscount) {
		this.premiumDiscount = premiumDiscount;
	}

	public void setSECYield(String secYield) {
		SECYield = secYield;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}

	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}

	public void setTotalHoldings(String totalHoldings) {
		this.totalHoldings = totalHoldings;
	}
}
