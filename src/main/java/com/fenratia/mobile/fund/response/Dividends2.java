package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the dividends section of an equity response.
 * 
 * @hide
 */
public class Dividends2 implements Serializable {

    /**
     * The amount of the dividend.
     */
    @SerializedName("Amount")
    private String amount;

    /**
     * The annual dividend date.
     */
    @SerializedName("AnnualDate")
    private String annualDate;
    /**
     * The dividend pay date as text.
     */
    @SerializedName("DividendPayDate")
    private String dividendPayDate;

    /**
     * Returns a date object associated with the dividend payment.
     */
    @SerializedName("DividendPayDateRaw")
    private Date dividendPayDateRaw;

    /**
     * This field is the error text if an error is reported.
     */
    @SerializedName("Error")
    private String error;

    /**
     * The ex-dividend date as text.
     */
    @SerializedName("ExDividendDate")
    private String exDividendDate;

    /**
     * Returns a date object of next ex-dividend date
     */
    @SerializedName("ExDividendDateRaw")
    private Date exDividendDateRaw;

    /**
     * The frequency of the dividend.
     */
    @SerializedName("Frequency")
    private String frequency;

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
     * Gson sets the fields after this runs, and keys missing from the payload leave them null.
     * Unlike DividendInfo, this equity section holds no pays-dividends flags.
     */
    public Dividends2() {
	// Nothing to do.
    }

    /**
     * @return the amount
     */
    public String getDividendAmount() {
	// Amount and frequency are text as sent. Nothing here combines them into a yearly figure.
	return amount;
    }

    /**
     * @return the annualDate
     */
    public String getAnnualDate() {
	return annualDate;
    }

    /**
     * @return the dividendPayDate
     */
    public String getPayDate() {
	return dividendPayDate;
    }

    /**
     * @return the dividendPayDateRaw
     */
    public Date getDividendPayDateRaw() {
	// The text and Raw dates come from separate keys and are not kept in agreement. Either one may
	// be null on its own.
	return dividendPayDateRaw;
    }

    /**
     * @return the error
     */
    public String getError() {
	return error;
    }

    /**
     * @return the exDividendDate
     */
    public String getExDividendDate() {
	return exDividendDate;
    }

    /**
     * @return the exDividendDateRaw
     */
    public Date getExDividendDateRaw() {
	// Returns the stored Date itself rather than a copy.
	return exDividendDateRaw;
    }

    /**
     * @return the frequency
     */
    public String getFrequency() {
	return frequency;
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

}
