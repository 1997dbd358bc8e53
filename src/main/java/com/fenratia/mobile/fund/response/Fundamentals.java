package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class represents the fundamentals section of an equity response.
 * 
 * @hide
 */
public class Fundamentals implements Serializable {

    /**
     * The shares held field.
     */
    @SerializedName("SharesHeld")
    private String sharesHeld;

    /**
     * The earnings per share for this instrument.
     */
    @SerializedName("EarningsPerShare")
    private String earningsPerShare;

    /**
     * The price to earnings ratio.
     */
    @SerializedName("PriceToEarningsRatio")
    private String priceToEarningsRatio;

    /**
     * The forward price to earnings ratio.
     */
    @SerializedName("ForwardPriceToEarnings")
    private String forwardPriceToEarnings;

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
     * All four values are text as sent, and keys missing from the payload leave them null. A ratio
     * the payload omits reads as null, not zero.
     */
    public Fundamentals() {
        // Nothing to do.
    }

    /**
     * @return the earningsPerShare
     */
    public String getEarningsPerShare() {
        return earningsPerShare;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @return the forwardPriceToEarnings
     */
    public String getForwardPriceEarningsRatio() {
        return forwardPriceToEarnings;
    }

    /**
     * @return the priceToEarningsRatio
     */
    public String getPriceEarningsRatio() {
        // The trailing and forward ratios come from separate keys. Neither is derived from
        // earnings per share here.
        return priceToEarningsRatio;
    }

    /**
     * @return the sharesHeld
     */
    public String getInstitutionalOwnership() {
        return sharesHeld;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
        // This section's own status code, independent of the enclosing equity response.
        return statusCode;
    }

    /**
     * @return the statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

}
