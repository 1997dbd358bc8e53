package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the dividends section of an ETF response.
 * 
 * @hide
 */
public class DividendInfo implements Serializable {

    /**
     * The HaspaysDividends flag.
     */
    @SerializedName("HaspaysDividends")
    private boolean hasPaysDividends;
    /**
     * The dividend payment date as text.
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
     * Returns True if the ETF pays dividends.
     */
    @SerializedName("PaysDividends")
    private boolean paysDividends;

    /**
     * Gson sets the fields after this runs. Both boolean flags stay false when their keys are
     * missing, so an absent flag and a false one read the same.
     */
    public DividendInfo() {
	// Nothing to do.
    }

    /**
     * @return the hasPaysDividends
     */
    public boolean isHasPaysDividends() {
	// Read from HaspaysDividends, a key separate from PaysDividends. Nothing here keeps the two
	// flags in agreement.
	return hasPaysDividends;
    }

    /**
     * @return the paysDividends
     */
    public boolean isPaysDividends() {
	return paysDividends;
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
	// The text and Raw forms of each date come from separate keys. Either one may be null while
	// the other is set.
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
    public String getExDate() {
	return exDividendDate;
    }

    /**
     * @return the exDividendDateRaw
     */
    public Date getExDividendDateRaw() {
	// Returns the stored Date itself, so a caller that changes it changes this object.
	return exDividendDateRaw;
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
