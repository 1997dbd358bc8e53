package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class represents the details for the etf fundamentals.
 * 
 * @hide
 */
public class EtfFundamentals implements Serializable {

    /**
     * The availability field denotes whether a product offering is available
     * for trades.
     */
    @SerializedName("Availability")
    private String availability;

    /**
     * The Closing NAV field returns the trading day's closing NAV
     */
    @SerializedName("ClosingNAV")
    private String closingNav;

    /**
     * The distribution Yield field returns the yield of the ETF fund.
     */
    @SerializedName("DistributionYield")
    private String distributionYield;

    /**
     * This field is the error text if an error is reported.
     */
    @SerializedName("Error")
    private String error;

    /**
     * The strategy of the fund.
     */
    @SerializedName("FundStategy")
    private String fundStrategy;

    /**
     * The gross expense ratio.
     */
    @SerializedName("GrossExpenseRatio")
    private String grossExpenseRatio;

    /**
     * The HasisOneSource flag.
     */
    @SerializedName("HasisOneSource")
    private boolean oneSourceAlt;

    /**
     * The HasisSchwabETF flag.
     */
    @SerializedName("HasisSchwabETF")
    private boolean schwabEtfAlt;

    /**
     * The HasisSelectList flag.
     */
    @SerializedName("HasisSelectList")
    private boolean selectListAlt;

    /**
     * The inception date of the ETF
     */
    @SerializedName("InceptionDate")
    private String inceptionDate;

    /**
     * The IsOneSource flag indicating if the product is a OneSource product.
     */
    @SerializedName("IsOneSource")
    private boolean oneSource;

    /**
     * Returns True if the product is a Schwab ETF.
     */
    @SerializedName("IsSchwabETF")
    private boolean schwabEtf;

    /**
     * Returns True if the product is part of the Schwab Select List
     */
    @SerializedName("IsSelectList")
    private boolean selectList;

    /**
     * The leveraged fund field.
     */
    @SerializedName("LeveragedFund")
    private String leveragedFund;

    /**
     * The Morningstar Category field contains the Morningstar category which
     * the ETF is placed in.
     */
    @SerializedName("MorningstarCategory")
    private String morningstarCategory;

    /**
     * Returns the description of the Morningstar Category.
     */
    @SerializedName("MorningstarCategoryDescription")
    private String morningstarCategoryDescription;

    /**
     * The NAV Date returns the date of NAV information
     */
    @SerializedName("NAVDate")
    private String navDate;

    /**
     * The NetExpenseRatio returns the net expense ratio.
     */
    @SerializedName("NetExpenseRatio")
    private String netExpenseRatio;
    /**
     * The portfolio turnover.
     */
    @SerializedName("PortfolioTurnover")
    private String portfolioTurnover;

    /**
     * The premium/discount field.
     */
    @SerializedName("PremiumDiscount")
    private String premiumDiscount;

    /**
     * The SEC yield.
     */
    @SerializedName("SECYield")
    private String secYield;
    /**
     * This field is the error code if an error is reported.
     */
    @SerializedName("StatusCodeTemp")
    private String statusCode;
    /**
     * This field is the error message if an error is reported.
     */
    @SerializedName("StatusMessageTemp")
    private String statusMessage;
    /**
     * The total assets of the fund.
     */
    @SerializedName("TotalAssets")
    private String totalAssets;
    /**
     * The total holdings of the fund.
     */
    @SerializedName("TotalHoldings")
    private String totalHoldings;

    /**
     * Gson sets the fields after this runs. Boolean flags stay false when their keys are missing,
     * so an absent flag reads as false. The Hasis keys bind to fields separate from the Is keys,
     * and the flag getters here read only the Is fields.
     */
    public EtfFundamentals() {
	// Nothing to do.
    }

    /**
     * @return the availability
     */
    public String getAvailability() {
	// Availability is text, not a boolean. Its values are whatever the payload sends.
	return availability;
    }

    /**
     * @return the closingNav
     */
    public String getClosingNav() {
	return closingNav;
    }

    /**
     * @return the distributionYield
     */
    public String getDistributionYield() {
	return distributionYield;
    }

    /**
     * @return the error
     */
    public String getError() {
	return error;
    }

    /**
     * @return the fundStrategy
     */
    public String getFundStrategy() {
	// Read from the FundStategy key, spelled as the payload spells it. The annotation must match
	// that key exactly, whatever the field is called.
	return fundStrategy;
    }

    /**
     * @return the grossExpenseRatio
     */
    public String getGrossExpenseRatio() {
	return grossExpenseRatio;
    }

    /**
     * @return the inceptionDate
     */
    public String getInceptionDate() {
	// The inception date here is text, unlike the Date fields in other sections.
	return inceptionDate;
    }

    /**
     * @return the oneSource
     */
    public boolean isOneSource() {
	// Returns the same field as the matching Flag getter below, so a change to the field affects
	// both.
	return oneSource;
    }

    /**
     * @return the schwabEtf
     */
    public boolean isNoTradeCommission() {
	// Shares its field with the matching Flag getter below.
	return schwabEtf;
    }

    /**
     * @return the selectList
     */
    public boolean isSelectList() {
	// Shares its field with the matching Flag getter below.
	return selectList;
    }

    /**
     * @return the leveragedFund
     */
    public String getLeveragedFund() {
	// The leveraged fund value is also text rather than a flag.
	return leveragedFund;
    }

    /**
     * @return the morningstarCategory
     */
    public String getMorningstarCategory() {
	return morningstarCategory;
    }

    /**
     * @return the morningstarCategoryDescription
     */
    public String getMorningstarCategoryDescription() {
	return morningstarCategoryDescription;
    }

    /**
     * @return the navDate
     */
    public String getNavDate() {
	// The NAV date is text as well, kept as sent.
	return navDate;
    }

    /**
     * @return the netExpenseRatio
     */
    public String getNetExpenseRatio() {
	return netExpenseRatio;
    }

    /**
     * @return the portfolioTurnover
     */
    public String getPortfolioTurnover() {
	return portfolioTurnover;
    }

    /**
     * @return the premiumDiscount
     */
    public String getPremiumDiscount() {
	// Premium or discount is text, and any sign is kept as sent.
	return premiumDiscount;
    }

    /**
     * @return the secYield
     */
    public String getSecYield() {
	return secYield;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
	return statusCode;
    }

    /**
     * @return the statusMessage
     */
    public String getStatusMessage() {
	return statusMessage;
    }

    /**
     * @return the totalAssets
     */
    public String getTotalAssets() {
	return totalAssets;
    }

    /**
     * @return the totalHoldings
     */
    public String getTotalHoldings() {
	// Totals are text as sent, so any separators or unit suffixes come from the payload.
	return totalHoldings;
    }

    /**
     * @return the oneSource
     */
    public boolean isCommissionFree() {
	// Same field as the matching getIs getter above.
	return oneSource;
    }

    /**
     * @return the schwabEtf
     */
    public boolean isSchwabEtfFlag() {
	return schwabEtf;
    }

    /**
     * @return the selectList
     */
    public boolean isSelectListFlag() {
	return selectList;
    }

}
