/*
 * Holds a fund's fundamentals as plain serializable values, with every descriptive or numeric
 * figure kept as a String, so any formatting or parsing is left to whoever fills or reads the
 * object. The two boolean flags, isSelectList and isOneSource, each pair with a has-flag that
 * records whether the value was set. A primitive boolean cannot be null, so false alone could not
 * tell an unset flag from an explicit false. Their setters raise the has-flag, and the delete
 * methods lower it without touching the stored value. Error and status text sit in their own
 * String fields next to the data and are set and read like any other field.
 */
package com.nortazo.schemas.v2.mutualfunds.summary;

public class FundamentalsOutput implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String availability;
    /**
     * Every String member below is stored exactly as given: no setter parses, trims or checks it,
     * and null is accepted and returned unchanged.
     */
    private String distributionYield;
    private String error;
    private String fundStategy;
    private String grossExpenseRatio;
    private String inceptionDate;
    private String indexFund;
    private String managerTenure;
    private String morningstarCategory;
    private String morningstarCategoryDescription;
    private String netExpenseRatio;
    private String SECYield;
    /**
     * The status code is kept as text, so a numeric code comes back as a String and must be
     * compared as one.
     */
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String totalAssets;
    private String totalHoldings;
    /**
     * Starts as false. Read it together with hasIsSelectList, because false here may mean either
     * never set or explicitly set to false.
     */
    private boolean isSelectList;
    /**
     * True only after setIsSelectList runs, and only until deleteIsSelectList clears it. A new
     * object starts with false.
     */
    private boolean hasisSelectList;
    /**
     * Same pairing as isSelectList: a false value on its own does not show whether it was ever
     * set.
     */
    private boolean isOneSource;
    /**
     * Raised only by setIsOneSource and lowered only by deleteIsOneSource.
     */
    private boolean hasisOneSource;

    //-----------------------
    // Methods
    //-----------------------

    public void deleteIsOneSource() {
        // Only the presence flag is cleared, and isOneSource keeps its last value. For example,
        // after setIsOneSource(true) and then deleteIsOneSource(), hasIsOneSource() returns false
        // while getIsOneSource() still returns true, so callers must check the has-flag first.
        this.hasisOneSource= false;
    } //-- void deleteIsOneSource() 

    public void deleteIsSelectList() {
        // As with deleteIsOneSource, the stored isSelectList value survives, and only
        // hasIsSelectList turns false.
        this.hasisSelectList= false;
    } //-- void deleteIsSelectList() 

    public java.lang.String getAvailability() {
        return this.availability;
    } //-- java.lang.String getAvailability() 

    public java.lang.String getDistributionYield() {
        return this.distributionYield;
    } //-- java.lang.String getDistributionYield() 

    public java.lang.String getError() {
        return this.error;
    } //-- java.lang.String getError() 

    public java.lang.String getFundStategy() {
        return this.fundStategy;
    } //-- java.lang.String getFundStategy() 

    public java.lang.String getGrossExpenseRatio() {
        return this.grossExpenseRatio;
    } //-- java.lang.String getGrossExpenseRatio() 

    public java.lang.String getInceptionDate() {
        return this.inceptionDate;
    } //-- java.lang.String getInceptionDate() 

    public java.lang.String getIndexFund() {
        return this.indexFund;
    } //-- java.lang.String getIndexFund() 

    /**
     * Returns the stored value whether or not it was ever set, so an unset flag reads as false.
     */
    public boolean getIsOneSource() {
        return this.isOneSource;
    } //-- boolean getIsOneSource() 

    public boolean getIsSelectList() {
        return this.isSelectList;
    } //-- boolean getIsSelectList() 

    public java.lang.String getManagerTenure() {
        return this.managerTenure;
    } //-- java.lang.String getManagerTenure() 

    public java.lang.String getMorningstarCategory() {
        return this.morningstarCategory;
    } //-- java.lang.String getMorningstarCategory() 

    public java.lang.String getMorningstarCategoryDescription() {
        return this.morningstarCategoryDescription;
    } //-- java.lang.String getMorningstarCategoryDescription() 

    public java.lang.String getNetExpenseRatio() {
        return this.netExpenseRatio;
    } //-- java.lang.String getNetExpenseRatio() 

    public java.lang.String getSECYield() {
        return this.SECYield;
    } //-- java.lang.String getSECYield() 

    public java.lang.String getStatusCodeTemp() {
        return this.statusCodeTemp;
    } //-- java.lang.String getStatusCodeTemp() 

    public java.lang.String getStatusMessageTemp() {
        return this.statusMessageTemp;
    } //-- java.lang.String getStatusMessageTemp() 

    public java.lang.String getTotalAssets() {
        return this.totalAssets;
    } //-- java.lang.String getTotalAssets() 

    public java.lang.String getTotalHoldings() {
        return this.totalHoldings;
    } //-- java.lang.String getTotalHoldings() 

    /**
     * This is the only way to tell an explicit false from the default false in isOneSource.
     */
    public boolean hasIsOneSource() {
        return this.hasisOneSource;
    } //-- boolean hasIsOneSource() 

    public boolean hasIsSelectList() {
        return this.hasisSelectList;
    } //-- boolean hasIsSelectList() 

    /**
     * Reads the same field as getIsOneSource, so the two accessors always agree.
     */
    public boolean isIsOneSource() {
        return this.isOneSource;
    } //-- boolean isIsOneSource() 

    /**
     * Reads the same field as getIsSelectList.
     */
    public boolean isIsSelectList() {
        return this.isSelectList;
    } //-- boolean isIsSelectList() 

    public void setAvailability(java.lang.String availability) {
        this.availability = availability;
    } //-- void setAvailability(java.lang.String) 

    public void setDistributionYield(java.lang.String distributionYield) {
        this.distributionYield = distributionYield;
    } //-- void setDistributionYield(java.lang.String) 

    public void setError(java.lang.String error) {
        this.error = error;
    } //-- void setError(java.lang.String) 

    public void setFundStategy(java.lang.String fundStategy) {
        this.fundStategy = fundStategy;
    } //-- void setFundStategy(java.lang.String) 

    public void setGrossExpenseRatio(java.lang.String grossExpenseRatio) {
        this.grossExpenseRatio = grossExpenseRatio;
    } //-- void setGrossExpenseRatio(java.lang.String) 

    public void setInceptionDate(java.lang.String inceptionDate) {
        this.inceptionDate = inceptionDate;
    } //-- void setInceptionDate(java.lang.String) 

    public void setIndexFund(java.lang.String indexFund) {
        this.indexFund = indexFund;
    } //-- void setIndexFund(java.lang.String) 

    public void setIsOneSource(boolean isOneSource) {
        this.isOneSource = isOneSource;
        // Marks the value as present even when it is false, which is what lets hasIsOneSource tell
        // an explicit false from the default.
        this.hasisOneSource = true;
    } //-- void setIsOneSource(boolean) 

    public void setIsSelectList(boolean isSelectList) {
        this.isSelectList = isSelectList;
        // Sets the presence flag on every call, whatever the value passed.
        this.hasisSelectList = true;
    } //-- void setIsSelectList(boolean) 

    public void setManagerTenure(java.lang.String managerTenure) {
        this.managerTenure = managerTenure;
    } //-- void setManagerTenure(java.lang.String) 

    public void setMorningstarCategory(java.lang.String morningstarCategory) {
        this.morningstarCategory = morningstarCategory;
    } //-- void setMorningstarCategory(java.lang.String) 

    public void setMorningstarCategoryDescription(java.lang.String morningstarCategoryDescription) {
        this.morningstarCategoryDescription = morningstarCategoryDescription;
    } //-- void setMorningstarCategoryDescription(java.lang.String) 

    public void setNetExpenseRatio(java.lang.String netExpenseRatio) {
        this.netExpenseRatio = netExpenseRatio;
    } //-- void setNetExpenseRatio(java.lang.String) 

    public void setSECYield(java.lang.String SECYield) {
        this.SECYield = SECYield;
    } //-- void setSECYield(java.lang.String) 

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    } //-- void setStatusCodeTemp(java.lang.String) 

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    } //-- void setStatusMessageTemp(java.lang.String) 

    public void setTotalAssets(java.lang.String totalAssets) {
        this.totalAssets = totalAssets;
    } //-- void setTotalAssets(java.lang.String) 

    public void setTotalHoldings(java.lang.String totalHoldings) {
        this.totalHoldings = totalHoldings;
    } //-- void setTotalHoldings(java.lang.String) 

}
