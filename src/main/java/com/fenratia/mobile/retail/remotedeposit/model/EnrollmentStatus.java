/*
 * Holds the service's enrollment answer: the status, the deposit limit and the remaining limit.
 * EnrollmentStatusTypeAdapter reads Status as an index from 0 to 6 into
 * EnrollmentStatusType.EnumValues, and any index outside that range gives null.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class EnrollmentStatus implements Serializable {

    @SerializedName( "Status" )
    private EnrollmentStatusType status;
    @SerializedName( "DepositLimit" )
    private BigDecimal depositLimit;
    @SerializedName( "RemainingDepositLimit" )
    private BigDecimal remainingDepositLimit;

    public EnrollmentStatusType getStatus() {
        return status;
    }

    public BigDecimal getDepositLimit() {
        return depositLimit;
    }

    public BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }
}
