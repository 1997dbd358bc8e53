/*
 * Holds the service's answer to a deposit as a ServiceResponse: status code and text, a reference
 * number, the update time and the deposit limit still left. It has only getters, so all fields
 * come from the JSON.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class DepositResult extends ServiceResponse implements Serializable {
    @SerializedName( "StatusCode" )
    private String statusCode;
    @SerializedName( "StatusDescription" )
    private String statusDescription;
    @SerializedName( "ReferenceNumber" )
    private String referenceNumber;
    @SerializedName( "UpdateTimeStamp" )
    private Calendar updateTimeStamp;
    /**
     * Uses the same key as DepositRequest's RemainingDepositLimit, carrying the value the service
     * returns after the deposit.
     */
    @SerializedName( "RemainingDepositLimit" )
    private BigDecimal remainingDepositLimit;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public Calendar getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }
}
