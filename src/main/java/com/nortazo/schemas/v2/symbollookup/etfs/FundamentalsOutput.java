package com.nortazo.schemas.v2.symbollookup.etfs;

import java.io.Serializable;

/**
 * Fund fundamentals for an ETF. Figures, dates and ratios are kept as the Strings received, with
 * no parsing, units or range checks. Null means the attribute was absent, and callers must parse a
 * value before doing arithmetic with it.
 */
public class FundamentalsOutput implements Serializable 
{

  /**
   * "error" attribute : This will be empty if there is no error in response to this information.
   * <br />(Optional)
   * 
   */
  private String error;  
  /**
   * "closingNAV" attribute : Closing fund net asset value.
   * 
   */
  private String closingNAV;  
  /**
   * "NAVDate" attribute : Date on which closing NAV was measured.
   * 
   */
  private String NAVDate;  
  /**
   * "distributionYield" attribute : Percent.
   * 
   */
  private String distributionYield;  
  /**
   * "totalHoldings" attribute : Total number of components/holdings in the fund.
   * 
   */
  private String totalHoldings;  
  /**
   * "inceptionDate" attribute : ETF inception date.
   * 
   */
  private String inceptionDate;  
  /**
   * "leveragedFund" attribute : Identifies whether an ETF uses leverage or had "L" for leveraged.
   * 
   */
  private String leveragedFund;  
  /**
   * "totalAssets" attribute : Part of the holdings information.
   * 
   */
  private String totalAssets;  
  /**
   * "grossExpenseRatio" attribute : Percent.
   * 
   */
  private String grossExpenseRatio;  
  /**
   * "netExpenseRatio" attribute : Percent.
   * 
   */
  private String netExpenseRatio;  
  /**
   * "SECYield" attribute :  
   * 
   */
  private String SECYield;  
  /**
   * "portfolioTurnover" attribute : Percent.
   * 
   */
  private String portfolioTurnover;  
  /**
   * "morningstarCategory" attribute :  
   * 
   */
  private String morningstarCategory;  
  /**
   * "morningstarCategoryDescription" attribute :  
   * 
   */
  private String morningstarCategoryDescription;  
  /**
   * "fundStategy" attribute :  
   * 
   */
  private String fundStategy;  
  /**
   * "availability" attribute : Identifies fund as available or unavailable to new investors.
   * 
   */
  private String availability;  
  /**
   * "premiumDiscount" attribute :  
   * 
   */
  private String premiumDiscount;  
  /**
   * "isSchwabETF" attribute : Whether the isSchwabETF flag is present.
   * <br />(Optional)
   * 
   */
  private boolean hasisSchwabETF;
  /**
   *  Value of the isSchwabETF flag of the ETF.
   * <br />(Optional)
   * 
   */
  private boolean isSchwabETF;  
  /**
   * "statusCodeTemp" attribute :  
   * 
   */
  private String statusCodeTemp;  
  /**
   * "statusMessageTemp" attribute :  
   * 
   */
  private String statusMessageTemp;

  /**
   * @return
   *     The error
   */
  public String getError() {
      return error;
  }

  /**
   * @return
   *     The closingNAV
   */
  public String getClosingNAV() {
      return closingNAV;
  }

  /**
   * @return
   *     The NAVDate
   */
  public String getNAVDate() {
      // Free text with no format check, set separately from closingNAV. The JavaBeans property
      // name stays NAVDate because its first two letters are capitals.
      return NAVDate;
  }

  /**
   * @return
   *     The distributionYield
   */
  public String getDistributionYield() {
      // Documented as a percent, so the text "1.25" means 1.25 percent, not a fraction. Divide by
      // 100 before using it as a rate. The expense ratios and portfolioTurnover follow the same
      // rule.
      return distributionYield;
  }

  /**
   * @return
   *     The totalHoldings
   */
  public String getTotalHoldings() {
      // A count held as text, so "0" and null differ: "0" is zero holdings, and null is no data.
      return totalHoldings;
  }

  /**
   * @return
   *     The inceptionDate
   */
  public String getInceptionDate() {
      return inceptionDate;
  }

  /**
   * @return
   *     The leveragedFund
   */
  public String getLeveragedFund() {
      // Held as text rather than a boolean. Per the documentation an "L" marks a leveraged fund,
      // so compare the string instead of parsing it as true or false.
      return leveragedFund;
  }

  /**
   * @return
   *     The totalAssets
   */
  public String getTotalAssets() {
      return totalAssets;
  }

  /**
   * @return
   *     The grossExpenseRatio
   */
  public String getGrossExpenseRatio() {
      return grossExpenseRatio;
  }

  /**
   * @return
   *     The netExpenseRatio
   */
  public String getNetExpenseRatio() {
      return netExpenseRatio;
  }

  /**
   * @return
   *     The SECYield
   */
  public String getSECYield() {
      // The JavaBeans property name stays SECYield because its first two letters are capitals.
      return SECYield;
  }

  /**
   * @return
   *     The portfolioTurnover
   */
  public String getPortfolioTurnover() {
      return portfolioTurnover;
  }

  /**
   * @return
   *     The morningstarCategory
   */
  public String getMorningstarCategory() {
      return morningstarCategory;
  }

  /**
   * @return
   *     The morningstarCategoryDescription
   */
  public String getMorningstarCategoryDescription() {
      return morningstarCategoryDescription;
  }

  /**
   * @return
   *     The fundStategy
   */
  public String getFundStategy() {
      return fundStategy;
  }

  /**
   * @return
   *     The availability
   */
  public String getAvailability() {
      return availability;
  }

  /**
   * @return
   *     The premiumDiscount
   */
  public String getPremiumDiscount() {
      return premiumDiscount;
  }

  /**
   * @return
   *     The isSchwabETF
   */
  public boolean getIsSchwabETF() {
      // Returns the raw value whether or not it was set. It is false when never set, so check
      // hasIsSchwabETF first.
      return isSchwabETF;
  }

  /**
   * @return
   *     The statusCodeTemp
   */
  public String getStatusCodeTemp() {
      return statusCodeTemp;
  }

  /**
   * @return
   *     The statusMessageTemp
   */
  public String getStatusMessageTemp() {
      return statusMessageTemp;
  }

  /**
   * @param error
   *     The error This will be empty if there is no error in response to this information.
   */
  public void setError(String error) {
      this.error = error;
  }

  /**
   * @param closingNAV
   *     The closingNAV Closing fund net asset value.
   */
  public void setClosingNAV(String closingNAV) {
      this.closingNAV = closingNAV;
  }

  /**
   * @param NAVDate
   *     The NAVDate Date on which closing NAV was measured.
   */
  public void setNAVDate(String NAVDate) {
      this.NAVDate = NAVDate;
  }

  /**
   * @param distributionYield
   *     The distributionYield Percent.
   */
  public void setDistributionYield(String distributionYield) {
      this.distributionYield = distributionYield;
  }

  /**
   * @param totalHoldings
   *     The totalHoldings Total number of components/holdings in the fund.
   */
  public void setTotalHoldings(String totalHoldings) {
      this.totalHoldings = totalHoldings;
  }

  /**
   * @param inceptionDate
   *     The inceptionDate ETF inception date.
   */
  public void setInceptionDate(String inceptionDate) {
      this.inceptionDate = inceptionDate;
  }

  /**
   * @param leveragedFund
   *     The leveragedFund Identifies whether an ETF uses leverage or had "L" for leveraged.
   */
  public void setLeveragedFund(String leveragedFund) {
      this.leveragedFund = leveragedFund;
  }

  /**
   * @param totalAssets
   *     The totalAssets Part of the holdings information.
   */
  public void setTotalAssets(String totalAssets) {
      this.totalAssets = totalAssets;
  }

  /**
   * @param grossExpenseRatio
   *     The grossExpenseRatio Percent.
   */
  public void setGrossExpenseRatio(String grossExpenseRatio) {
      this.grossExpenseRatio = grossExpenseRatio;
  }

  /**
   * @param netExpenseRatio
   *     The netExpenseRatio Percent.
   */
  public void setNetExpenseRatio(String netExpenseRatio) {
      this.netExpenseRatio = netExpenseRatio;
  }

  /**
   * @param SECYield
   *     The SECYield
   */
  public void setSECYield(String SECYield) {
      this.SECYield = SECYield;
  }

  /**
   * @param portfolioTurnover
   *     The portfolioTurnover Percent.
   */
  public void setPortfolioTurnover(String portfolioTurnover) {
      this.portfolioTurnover = portfolioTurnover;
  }

  /**
   * @param morningstarCategory
   *     The morningstarCategory
   */
  public void setMorningstarCategory(String morningstarCategory) {
      this.morningstarCategory = morningstarCategory;
  }

  /**
   * @param morningstarCategoryDescription
   *     The morningstarCategoryDescription
   */
  public void setMorningstarCategoryDescription(String morningstarCategoryDescription) {
      this.morningstarCategoryDescription = morningstarCategoryDescription;
  }

  /**
   * @param fundStategy
   *     The fundStategy
   */
  public void setFundStategy(String fundStategy) {
      this.fundStategy = fundStategy;
  }

  /**
   * @param availability
   *     The availability Identifies fund as available or unavailable to new investors.
   */
  public void setAvailability(String availability) {
      this.availability = availability;
  }

  /**
   * @param premiumDiscount
   *     The premiumDiscount
   */
  public void setPremiumDiscount(String premiumDiscount) {
      this.premiumDiscount = premiumDiscount;
  }

  /**
   * @param isSchwabETF
   *     The isSchwabETF flag of the ETF.
   */
  public void setIsSchwabETF(boolean isSchwabETF) {
      this.isSchwabETF = isSchwabETF;
      // The flag is recorded with the value so that "absent" can be told apart from false.
      this.hasisSchwabETF = true;
  }


  /**
   * Marks isSchwabETF as absent.
   */
  public void deleteIsSchwabETF() {
      // Clears only the flag. isSchwabETF keeps its last value, and both getters still return it.
      this.hasisSchwabETF = false;
  }

  /**
   * @return true if isSchwabETF exists
   */
  public boolean hasIsSchwabETF() {
      return hasisSchwabETF;
  }

  /**
   * @return
   *     The isSchwabETF
   */
  public boolean isIsSchwabETF() {
      // Reads the same field as getIsSchwabETF. Under JavaBeans naming both are read methods for
      // the property isSchwabETF.
      return isSchwabETF;
  }



  /**
   * @param statusCodeTemp
   *     The statusCodeTemp
   */
  public void setStatusCodeTemp(String statusCodeTemp) {
      this.statusCodeTemp = statusCodeTemp;
  }

  /**
   * @param statusMessageTemp
   *     The statusMessageTemp
   */
  public void setStatusMessageTemp(String statusMessageTemp) {
      this.statusMessageTemp = statusMessageTemp;
  }

}
