package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * These are quote details for Indexes.
 * 
 * @hide
 */

public class IndexQuote implements Serializable {

    /**
     * The average volume over the last 10 days.
     */
    @SerializedName("AverageVolume10Day")
    private String averageVolume10Day;

    /**
     * The change of the day.
     */
    @SerializedName("Change")
    private String change;

    /**
     * The percent change of the day.
     */
    @SerializedName("ChangePercent")
    private String changePercent;

    /**
     * The highest price of the last 52 weeks.
     */
    @SerializedName("High52Week")
    private String high52Week;

    /**
     * The highest price of the day.
     */
    @SerializedName("High")
    private String high;

    /**
     * The last price.
     */
    @SerializedName("LastPrice")
    private String lastPrice;

    /**
     * The lowest price of the last 52 weeks.
     */
    @SerializedName("Low52Week")
    private String low52Week;

    /**
     * The lowest price of the day.
     */
    @SerializedName("Low")
    private String low;

    /**
     * The name of the index.
     */
    @SerializedName("Name")
    private String name;

    /**
     * The opening price of the day.
     */
    @SerializedName("TodaysOpen")
    private String todaysOpen;

    /**
     * The last price traded the day before.
     */
    @SerializedName("PreviousClose")
    private String previousClose;

    /**
     * The volume of the day.
     */
    @SerializedName("Volume")
    private String volume;

    /**
     * The time of the quote
     */
    @SerializedName("AsOfDate")
    private String asOfDate;
    /**
     * This field is the error text if an error is reported.
     */
    @SerializedName("Error")
    private String error;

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
     * Constructor
     */
    public IndexQuote() {
	// Nothing to do.
    }

    /**
     * The as-of time is text here rather than a Date, so its format is the payload's own.
     */
    public String getAsOfDate() {
	return asOfDate;
    }

    /**
     * @return the averageVolume10Day
     */
    public String getAverageVolume10Day() {
	// The ten day average volume is text as sent. Nothing here computes the average.
	return averageVolume10Day;
    }

    /**
     * @return the change
     */
    public String getChange() {
	return change;
    }

    /**
     * @return the changePercent
     */
    public String getChangePercent() {
	return changePercent;
    }

    /**
     * This quote's own error text, separate from the error field on IndexFundResponse.
     */
    public String getError() {
	return error;
    }

    /**
     * @return the high52Week
     */
    public String getHigh52Week() {
	return high52Week;
    }

    /**
     * @return the high
     */
    public String getHigh() {
	return high;
    }

    /**
     * @return the lastPrice
     */
    public String getLastPrice() {
	// Read from the LastPrice key, while option contracts use Last. Each annotation must match its
	// own payload.
	return lastPrice;
    }

    /**
     * @return the low52Week
     */
    public String getLow52Week() {
	return low52Week;
    }

    /**
     * @return the low
     */
    public String getLow() {
	return low;
    }

    /**
     * @return the name
     */
    public String getName() {
	return name;
    }

    public String getPreviousClose() {
	// Previous close is text. Change and change percent are sent by the payload, not computed from
	// it.
	return previousClose;
    }

    public String getStatusCode() {
	return statusCode;
    }

    public String getStatusMessage() {
	return statusMessage;
    }

    /**
     * @return the todaysOpen
     */
    public String getTodaysOpen() {
	// Read from the TodaysOpen key rather than Open.
	return todaysOpen;
    }

    /**
     * @return the volume
     */
    public String getVolume() {
	return volume;
    }
}
