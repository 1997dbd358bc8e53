package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The expiration dates of the options of a symbol.
 * 
 */
public class ExpirationDates implements Serializable {
    /**
     * The dates are parsed while the JSON is read and kept in the order sent. No sorting happens
     * here.
     */
    @SerializedName("Dates")
    private Date[] dates;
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
    @SerializedName("StatusMessageTemp")
    private String statusMessage;

    public ExpirationDates() {
	// Nothing to do.
    }

    /**
     * @return the dates
     */
    public Date[] getDates() {
	// Returns the stored array itself, or null when the Dates key is absent.
	return dates;
    }

    /**
     * @return the error
     */
    public String getError() {
	return error;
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
