/*
 * Carries a fund's descriptive figures as raw strings, plus one Boolean flag and an error string.
 * Values are kept as given, with no parsing, number checks or trimming, so ratios and dates are
 * compared as text. equals walks all eighteen data fields with null-safe equality, and hashCode
 * adds their hashes. As in the other summary classes, the two guard fields keep nested calls on
 * one instance from recursing.
 */
package com.nortazo.schemas.etfs.summary;

import java.io.Serializable;

public class Fundamentals implements Serializable {
    /**
     * Every field in this class may be null.
     */
    private String error;
    private String inceptionDate;
    /**
     * Numeric-looking values such as totalAssets and the ratios and yields below are Strings, so
     * equality is textual: "1.5" and "1.50" do not match, nor do values that differ only in
     * whitespace.
     */
    private String totalAssets;
    private String totalHoldings;
    private String grossExpenseRatio;
    private String netExpenseRatio;
    private String portfolioTurnover;
    private String leveragedFund;
    /**
     * The two category fields are compared independently, so a matching category with a differing
     * description still makes two instances unequal.
     */
    private String morningstarCategory;
    private String morningstarCategoryDescription;
    private String distributionYield;
    private String availability;
    private String SECYield;
    private String premiumDiscount;
    private String closingNAV;
    /**
     * NAVDate and inceptionDate are plain strings, unlike the Calendar dates in Dividends, so two
     * spellings of the same day are unequal.
     */
    private String NAVDate;
    private String fundStategy;
    /**
     * The only non-String field is a boxed Boolean with three states (true, false, null); null is
     * distinct from false in both equals and hashCode.
     */
    private Boolean isSchwabETF;
    // Guards against endless recursion in equals/hashCode on cyclic object graphs.
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    /**
     * Leaves every field null, including the Boolean flag.
     */
    public Fundamentals() {
    }

    /**
     * Takes all eighteen values by position, and seventeen share the type String, so swapped
     * arguments compile without complaint; keep calls in the order of the field declarations.
     */
    public Fundamentals(String error, String inceptionDate, String totalAssets, String totalHoldings, String grossExpenseRatio, String netExpenseRatio, String portfolioTurnover, String leveragedFund, String morningstarCategory, String morningstarCategoryDescription, String distributionYield, String availability, String SECYield, String premiumDiscount, String closingNAV, String NAVDate, String fundStategy, Boolean isSchwabETF) {
        this.error = error;
        this.inceptionDate = inceptionDate;
        this.totalAssets = totalAssets;
        this.totalHoldings = totalHoldings;
        this.grossExpenseRatio = grossExpenseRatio;
        this.netExpenseRatio = netExpenseRatio;
        this.portfolioTurnover = portfolioTurnover;
        this.leveragedFund = leveragedFund;
        this.morningstarCategory = morningstarCategory;
        this.morningstarCategoryDescription = morningstarCategoryDescription;
        this.distributionYield = distributionYield;
        this.availability = availability;
        this.SECYield = SECYield;
        this.premiumDiscount = premiumDiscount;
        this.closingNAV = closingNAV;
        this.NAVDate = NAVDate;
        this.fundStategy = fundStategy;
        this.isSchwabETF = isSchwabETF;
    }

    /**
     * Matches only another Fundamentals whose eighteen data fields are all equal, reading the
     * other side through its getters under this instance's lock.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Fundamentals)) {
            return false;
        }
        Fundamentals other = (Fundamentals) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // During a comparison already in progress on this instance, a nested call answers true
        // only for the same other object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields are compared in declaration order, and the first mismatch ends the evaluation. A
        // null on one side and any value on the other never match.
        _equals = ((this.error == null && other.getError() == null) ||
                (this.error != null &&
                        this.error.equals(other.getError()))) &&
                ((this.inceptionDate == null && other.getInceptionDate() == null) ||
                        (this.inceptionDate != null &&
                                this.inceptionDate.equals(other.getInceptionDate()))) &&
                ((this.totalAssets == null && other.getTotalAssets() == null) ||
                        (this.totalAssets != null &&
                                this.totalAssets.equals(other.getTotalAssets()))) &&
                ((this.totalHoldings == null && other.getTotalHoldings() == null) ||
                        (this.totalHoldings != null &&
                                this.totalHoldings.equals(other.getTotalHoldings()))) &&
                ((this.grossExpenseRatio == null && other.getGrossExpenseRatio() == null) ||
                        (this.grossExpenseRatio != null &&
                                this.grossExpenseRatio.equals(other.getGrossExpenseRatio()))) &&
                ((this.netExpenseRatio == null && other.getNetExpenseRatio() == null) ||
                        (this.netExpenseRatio != null &&
                                this.netExpenseRatio.equals(other.getNetExpenseRatio()))) &&
                ((this.portfolioTurnover == null && other.getPortfolioTurnover() == null) ||
                        (this.portfolioTurnover != null &&
                                this.portfolioTurnover.equals(other.getPortfolioTurnover()))) &&
                ((this.leveragedFund == null && other.getLeveragedFund() == null) ||
                        (this.leveragedFund != null &&
                                this.leveragedFund.equals(other.getLeveragedFund()))) &&
                ((this.morningstarCategory == null && other.getMorningstarCategory() == null) ||
                        (this.morningstarCategory != null &&
                                this.morningstarCategory.equals(other.getMorningstarCategory()))) &&
                ((this.morningstarCategoryDescription == null && other.getMorningstarCategoryDescription() == null) ||
                        (this.morningstarCategoryDescription != null &&
                                this.morningstarCategoryDescription.equals(other.getMorningstarCategoryDescription()))) &&
                ((this.distributionYield == null && other.getDistributionYield() == null) ||
                        (this.distributionYield != null &&
                                this.distributionYield.equals(other.getDistributionYield()))) &&
                ((this.availability == null && other.getAvailability() == null) ||
                        (this.availability != null &&
                                this.availability.equals(other.getAvailability()))) &&
                ((this.SECYield == null && other.getSECYield() == null) ||
                        (this.SECYield != null &&
                                this.SECYield.equals(other.getSECYield()))) &&
                ((this.premiumDiscount == null && other.getPremiumDiscount() == null) ||
                        (this.premiumDiscount != null &&
                                this.premiumDiscount.equals(other.getPremiumDiscount()))) &&
                ((this.closingNAV == null && other.getClosingNAV() == null) ||
                        (this.closingNAV != null &&
                                this.closingNAV.equals(other.getClosingNAV()))) &&
                ((this.NAVDate == null && other.getNAVDate() == null) ||
                        (this.NAVDate != null &&
                                this.NAVDate.equals(other.getNAVDate()))) &&
                ((this.fundStategy == null && other.getFundStategy() == null) ||
                        (this.fundStategy != null &&
                                this.fundStategy.equals(other.getFundStategy()))) &&
                ((this.isSchwabETF == null && other.getIsSchwabETF() == null) ||
                        (this.isSchwabETF != null &&
                                this.isSchwabETF.equals(other.getIsSchwabETF())));
        __equalsCalc = null;
        return _equals;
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
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException when it is
     * null.
     */
    public Boolean getIsSchwabETF() {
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

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getTotalHoldings() {
        return totalHoldings;
    }

    /**
     * Adds the hash of each non-null field to a start of 1. With every field null the result is 1;
     * with only the Boolean flag set to true it is 1 + 1231 = 1232. Sums wrap silently on int
     * overflow.
     */
    public synchronized int hashCode() {
        // A nested call on this instance during its own hash contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are simply added, so two instances with values swapped between two fields
        // (say totalAssets and totalHoldings) get the same hash, yet equals still tells them
        // apart.
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        if (getInceptionDate() != null) {
            _hashCode += getInceptionDate().hashCode();
        }
        if (getTotalAssets() != null) {
            _hashCode += getTotalAssets().hashCode();
        }
        if (getTotalHoldings() != null) {
            _hashCode += getTotalHoldings().hashCode();
        }
        if (getGrossExpenseRatio() != null) {
            _hashCode += getGrossExpenseRatio().hashCode();
        }
        if (getNetExpenseRatio() != null) {
            _hashCode += getNetExpenseRatio().hashCode();
        }
        if (getPortfolioTurnover() != null) {
            _hashCode += getPortfolioTurnover().hashCode();
        }
        if (getLeveragedFund() != null) {
            _hashCode += getLeveragedFund().hashCode();
        }
        if (getMorningstarCategory() != null) {
            _hashCode += getMorningstarCategory().hashCode();
        }
        if (getMorningstarCategoryDescription() != null) {
            _hashCode += getMorningstarCategoryDescription().hashCode();
        }
        if (getDistributionYield() != null) {
            _hashCode += getDistributionYield().hashCode();
        }
        if (getAvailability() != null) {
            _hashCode += getAvailability().hashCode();
        }
        if (getSECYield() != null) {
            _hashCode += getSECYield().hashCode();
        }
        if (getPremiumDiscount() != null) {
            _hashCode += getPremiumDiscount().hashCode();
        }
        if (getClosingNAV() != null) {
            _hashCode += getClosingNAV().hashCode();
        }
        if (getNAVDate() != null) {
            _hashCode += getNAVDate().hashCode();
        }
        if (getFundStategy() != null) {
            _hashCode += getFundStategy().hashCode();
        }
        // A null flag adds nothing, true adds 1231 and false adds 1237.
        if (getIsSchwabETF() != null) {
            _hashCode += getIsSchwabETF().hashCode();
        }
        // Reset before returning, so the next top-level call computes the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Every setter changes later hashCode results, so an instance should not be mutated while it
     * serves as a key in a hash-based collection.
     */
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

    public void setIsSchwabETF(Boolean isSchwabETF) {
        this.isSchwabETF = isSchwabETF;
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

    public void setNAVDate(String NAVDate) {
        this.NAVDate = NAVDate;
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

    public void setSECYield(String SECYield) {
        this.SECYield = SECYield;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalHoldings(String totalHoldings) {
        this.totalHoldings = totalHoldings;
    }
}
