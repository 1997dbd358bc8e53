package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * This class represents the performance section of a fund details response.
 * 
 * @hide
 */
public class FundPerformance {
    /**
     * The date that the data within this fund performance object represents.
     */
    @SerializedName("AsOfDateRaw")
    private Date asOfDate;
    /**
     * The name of the best fit index.
     */
    @SerializedName("BestFitIndexName")
    private String bestFitIndexName;
    /**
     * The ten year return of the best fit index.
     */
    @SerializedName("BestFitIndexReturn10Year")
    private String bestFitIndexReturn10Year;
    /**
     * The one year return of the best fit index.
     */
    @SerializedName("BestFitIndexReturn1Year")
    private String bestFitIndexReturn1Year;
    /**
     * The five year return of the best fit index.
     */
    @SerializedName("BestFitIndexReturn5Year")
    private String bestFitIndexReturn5Year;
    /**
     * The return of the best fit index since inception.
     */
    @SerializedName("BestFitIndexReturnSinceInception")
    private String bestFitIndexReturnSinceInception;
    /**
     * The name of the category of the fund.
     */
    @SerializedName("CategoryName")
    private String categoryName;
    /**
     * The ten year return of the category.
     */
    @SerializedName("CategoryReturn10Year")
    private String categoryReturn10Year;
    /**
     * The one year return of the category.
     */
    @SerializedName("CategoryReturn1Year")
    private String categoryReturn1Year;
    /**
     * The five year return of the category.
     */
    @SerializedName("CategoryReturn5Year")
    private String categoryReturn5Year;
    /**
     * The return of the category since the fund's inception.
     */
    @SerializedName("CategoryReturnSinceInception")
    private String categoryReturnSinceInception;
    /**
     * This field is the error text if an error is reported.
     */
    @SerializedName("Error")
    private String error;
    /**
     * The inception date field contains the date when this fund was created.
     */
    @SerializedName("InceptionDateRaw")
    private Date inceptionDate;
    /**
     * The ten year market return.
     */
    @SerializedName("MarketReturn10Year")
    private String marketReturn10Year;
    /**
     * The one year market return.
     */
    @SerializedName("MarketReturn1Year")
    private String marketReturn1Year;
    /**
     * The five year market return.
     */
    @SerializedName("MarketReturn5Year")
    private String marketReturn5Year;
    /**
     * The market return since inception.
     */
    @SerializedName("MarketReturnSinceInception")
    private String marketReturnSinceInception;
    /**
     * The ten year NAV return.
     */
    @SerializedName("NAVReturn10Year")
    private String navReturn10Year;
    /**
     * The nav return for the last year
     */
    @SerializedName("NAVReturn1Year")
    private String navReturn1Year;
    /**
     * The five year NAV return.
     */
    @SerializedName("NAVReturn5Year")
    private String navReturn5Year;
    /**
     * The NAV return since inception.
     */
    @SerializedName("NAVReturnSinceInception")
    private String navReturnSinceInception;
    /**
     * The name of the primary index.
     */
    @SerializedName("PrimaryIndexName")
    private String primaryIndexName;
    /**
     * The ten year return of the primary index.
     */
    @SerializedName("PrimaryIndexReturn10Years")
    private String primaryIndexReturn10Years;
    /**
     * The one year return of the primary index.
     */
    @SerializedName("PrimaryIndexReturn1Year")
    private String primaryIndexReturn1Year;
    /**
     * The five year return of the primary index.
     */
    @SerializedName("PrimaryIndexReturn5Years")
    private String primaryIndexReturn5Years;
    /**
     * The return of the primary index since inception.
     */
    @SerializedName("PrimaryIndexReturnSinceInception")
    private String primaryIndexReturnSinceInception;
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
     * Unlike the equity and ETF sections, this class does not implement Serializable. Gson fills
     * the fields after this runs, and keys missing from the payload leave them null.
     */
    public FundPerformance() {
    }

    /**
     * @return the asOfDate
     */
    public Date getAsOfDate() {
	// Read from the AsOfDateRaw key, which differs from this getter's name. The Date is built
	// while the JSON is read.
	return asOfDate;
    }

    /**
     * @return the bestFitIndexName
     */
    public String getBestFitIndexName() {
	return bestFitIndexName;
    }

    /**
     * @return the bestFitIndexReturn10Year
     */
    public String getBestFitIndexReturn10Year() {
	// Every return value is text as sent. A period the payload leaves out reads as null, and no
	// numeric parsing happens here.
	return bestFitIndexReturn10Year;
    }

    /**
     * @return the bestFitIndexReturn1Year
     */
    public String getBestFitIndexReturn1Year() {
	return bestFitIndexReturn1Year;
    }

    /**
     * @return the bestFitIndexReturn5Year
     */
    public String getBestFitIndexReturn5Year() {
	return bestFitIndexReturn5Year;
    }

    /**
     * @return the bestFitIndexReturnSinceInception
     */
    public String getBestFitIndexReturnSinceInception() {
	// The best fit index, category and market since-inception returns are reported alongside the
	// fund's own. The fund's inception date comes from getInceptionDate.
	return bestFitIndexReturnSinceInception;
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
	return categoryName;
    }

    /**
     * @return the categoryReturn10Year
     */
    public String getCategoryReturn10Year() {
	return categoryReturn10Year;
    }

    /**
     * @return the categoryReturn1Year
     */
    public String getCategoryReturn1Year() {
	return categoryReturn1Year;
    }

    /**
     * @return the categoryReturn5Year
     */
    public String getCategoryReturn5Year() {
	return categoryReturn5Year;
    }

    /**
     * @return the categoryReturnSinceInception
     */
    public String getCategoryReturnSinceInception() {
	return categoryReturnSinceInception;
    }

    /**
     * @return the error
     */
    public String getError() {
	// Null when the Error key is absent. The return fields may still be null even then if the
	// payload omits them.
	return error;
    }

    /**
     * @return the inceptionDate
     */
    public Date getInceptionDate() {
	// Read from the InceptionDateRaw key. Returns the stored Date itself, so a caller changing it
	// changes this object.
	return inceptionDate;
    }

    /**
     * @return the marketReturn10Year
     */
    public String getMarketReturn10Year() {
	return marketReturn10Year;
    }

    /**
     * @return the marketReturn1Year
     */
    public String getMarketReturn1Year() {
	return marketReturn1Year;
    }

    /**
     * @return the marketReturn5Year
     */
    public String getMarketReturn5Year() {
	return marketReturn5Year;
    }

    /**
     * @return the marketReturnSinceInception
     */
    public String getMarketReturnSinceInception() {
	return marketReturnSinceInception;
    }

    /**
     * @return the navReturn10Year
     */
    public String getNavReturn10Year() {
	return navReturn10Year;
    }

    /**
     * @return the navReturn1Year
     */
    public String getNavReturn1Year() {
	// NAV and market returns come from separate keys. Nothing here derives one from the other.
	return navReturn1Year;
    }

    /**
     * @return the navReturn5Year
     */
    public String getNavReturn5Year() {
	return navReturn5Year;
    }

    /**
     * @return the navReturnSinceInception
     */
    public String getNavReturnSinceInception() {
	return navReturnSinceInception;
    }

    /**
     * @return the primaryIndexName
     */
    public String getPrimaryIndexName() {
	return primaryIndexName;
    }

    /**
     * @return the primaryIndexReturn10Years
     */
    public String getPrimaryIndexReturn10Years() {
	// Read from PrimaryIndexReturn10Years, which is plural while the one year key is singular.
	// Each annotation must match its payload key exactly.
	return primaryIndexReturn10Years;
    }

    /**
     * @return the primaryIndexReturn1Year
     */
    public String getPrimaryIndexReturn1Year() {
	return primaryIndexReturn1Year;
    }

    /**
     * @return the primaryIndexReturn5Years
     */
    public String getPrimaryIndexReturn5Years() {
	// Read from PrimaryIndexReturn5Years, also plural, unlike the category and NAV five year keys.
	return primaryIndexReturn5Years;
    }

    /**
     * @return the primaryIndexReturnSinceInception
     */
    public String getPrimaryIndexReturnSinceInception() {
	return primaryIndexReturnSinceInception;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
	// This section's own status code from StatusCodeTemp, apart from any status on the enclosing
	// response.
	return statusCode;
    }

    /**
     * @return the statusMessage
     */
    public String getStatusMessage() {
	return statusMessage;
    }
}
