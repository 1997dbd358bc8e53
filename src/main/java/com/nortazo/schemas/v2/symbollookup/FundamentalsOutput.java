/*
 * Holds fund-level data for one symbol: yields, gross and net expense ratios, total assets and
 * holdings, inception date, manager tenure, category text and strategy, plus error and status
 * fields. All of these are Strings kept exactly as set. The two boolean fields, isOneSource and
 * isSelectList, are each paired with a presence flag so a caller can tell an explicit false from a
 * value never set. The setter raises the flag and the matching delete method lowers it.
 */
package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

public class FundamentalsOutput
    implements Serializable
{
    private java.lang.String availability;
    private java.lang.String distributionYield;
    private java.lang.String error;
    private java.lang.String fundStategy;
    /**
     * Gross and net expense ratios are separate text fields, and nothing here checks that net is
     * at most gross.
     */
    private java.lang.String grossExpenseRatio;
    /**
     * Presence flag for isOneSource. It is false on construction, true after setIsOneSource, and
     * false again after deleteIsOneSource.
     */
    private boolean hasisOneSource;
    /**
     * Presence flag for isSelectList, with the same life cycle: set by setIsSelectList and cleared
     * by deleteIsSelectList.
     */
    private boolean hasisSelectList;
    /**
     * The inception date is text, not a Date, so age or tenure comparisons need the caller to
     * parse it.
     */
    private java.lang.String inceptionDate;
    private java.lang.String indexFund;
    private boolean isOneSource;
    private boolean isSelectList;
    private java.lang.String managerTenure;
    private java.lang.String morningstarCategory;
    private java.lang.String morningstarCategoryDescription;
    private java.lang.String netExpenseRatio;
    private java.lang.String SECYield;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;
    private java.lang.String totalAssets;
    private java.lang.String totalHoldings;

    /**
     * Deletes the element <code>isOneSource</code>. 
     */

    public void deleteIsOneSource()
    {
        // Only the flag drops and isOneSource keeps its value. After setIsOneSource(true) and then
        // this call, hasIsOneSource() returns false but isIsOneSource() still returns true.
        this.hasisOneSource= false;
    }

    /**
     * Deletes the element <code>isSelectList</code>. 
     */

    public void deleteIsSelectList()
    {
        // As with deleteIsOneSource, the stored isSelectList value survives and only
        // hasIsSelectList changes to false.
        this.hasisSelectList= false;
    }

    public java.lang.String getAvailability()
    {
        return availability;
    }

    public java.lang.String getDistributionYield()
    {
        return distributionYield;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getFundStategy()
    {
        return fundStategy;
    }

    public java.lang.String getGrossExpenseRatio()
    {
        return grossExpenseRatio;
    }

    public java.lang.String getInceptionDate()
    {
        return inceptionDate;
    }

    public java.lang.String getIndexFund()
    {
        return indexFund;
    }

    /**
     * Reads the same field as isIsOneSource. When hasIsOneSource() is false, the result is either
     * the default false or a value left over from before a delete.
     */
    public boolean getIsOneSource()
    {
        return isOneSource;
    }

    /**
     * Reads the same field as isIsSelectList. Consult hasIsSelectList to know whether the result
     * was ever set or is still meaningful.
     */
    public boolean getIsSelectList()
    {
        return isSelectList;
    }

    public java.lang.String getManagerTenure()
    {
        return managerTenure;
    }

    public java.lang.String getMorningstarCategory()
    {
        return morningstarCategory;
    }

    public java.lang.String getMorningstarCategoryDescription()
    {
        return morningstarCategoryDescription;
    }

    public java.lang.String getNetExpenseRatio()
    {
        return netExpenseRatio;
    }

    public java.lang.String getSECYield()
    {
        return SECYield;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    public java.lang.String getTotalAssets()
    {
        return totalAssets;
    }

    public java.lang.String getTotalHoldings()
    {
        return totalHoldings;
    }

    /**
     * Method hasIsOneSource.
     * 
     * @return true if the isOneSource element has been set
     */

    public boolean hasIsOneSource()
    {
        return this.hasisOneSource;
    }

    /**
     * Method hasIsSelectList.
     * 
     * @return true if the isSelectList element has been set
     */

    public boolean hasIsSelectList()
    {
        return this.hasisSelectList;
    }

    public boolean isIsOneSource()
    {
        return isOneSource;
    }

    public boolean isIsSelectList()
    {
        return isSelectList;
    }

    public void setAvailability(java.lang.String availability)
    {
        this.availability = availability;
    }

    public void setDistributionYield(java.lang.String distributionYield)
    {
        this.distributionYield = distributionYield;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setFundStategy(java.lang.String fundStategy)
    {
        this.fundStategy = fundStategy;
    }

    public void setGrossExpenseRatio(java.lang.String grossExpenseRatio)
    {
        this.grossExpenseRatio = grossExpenseRatio;
    }

    public void setInceptionDate(java.lang.String inceptionDate)
    {
        this.inceptionDate = inceptionDate;
    }

    public void setIndexFund(java.lang.String indexFund)
    {
        this.indexFund = indexFund;
    }

    public void setIsOneSource(boolean isOneSource)
    {
        this.isOneSource = isOneSource;
        // Setting the flag in the same call keeps the value and its presence in step, so the next
        // hasIsOneSource() returns true even when the value passed is false.
        this.hasisOneSource = true;
    }

    public void setIsSelectList(boolean isSelectList)
    {
        this.isSelectList = isSelectList;
        // The same pairing holds for isSelectList. After setIsSelectList(false), hasIsSelectList()
        // is true and isIsSelectList() is false, which differs from the never-set state where both
        // are false.
        this.hasisSelectList = true;
    }

    public void setManagerTenure(java.lang.String managerTenure)
    {
        this.managerTenure = managerTenure;
    }

    public void setMorningstarCategory(java.lang.String morningstarCategory)
    {
        this.morningstarCategory = morningstarCategory;
    }

    public void setMorningstarCategoryDescription(java.lang.String morningstarCategoryDescription)
    {
        this.morningstarCategoryDescription = morningstarCategoryDescription;
    }

    public void setNetExpenseRatio(java.lang.String netExpenseRatio)
    {
        this.netExpenseRatio = netExpenseRatio;
    }

    public void setSECYield(java.lang.String SECYield)
    {
        this.SECYield = SECYield;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp)
    {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp)
    {
        this.statusMessageTemp = statusMessageTemp;
    }

    public void setTotalAssets(java.lang.String totalAssets)
    {
        this.totalAssets = totalAssets;
    }

    public void setTotalHoldings(java.lang.String totalHoldings)
    {
        this.totalHoldings = totalHoldings;
    }
}
