/*
 * Describes one contribution row of an account: its description, codes, year, maximum and amount
 * so far, some both as raw values and as display text. There are no setters, so fields are filled
 * only from JSON. The extra getters give the display year, the maximum, the display amount so far
 * and the amount still open.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Contribution implements Serializable {

    @SerializedName( "ContrDescription" )
    private String description;
    @SerializedName( "ContrCode" )
    private String code;
    @SerializedName( "ContrSubCode" )
    private String subCode;
    @SerializedName( "ContrYear" )
    private String year;
    @SerializedName( "DispContrYear" )
    private String dispYear;
    @SerializedName( "ContrMaxAmt" )
    private BigDecimal maxAmount;
    @SerializedName( "ContrSoFar" )
    private BigDecimal soFar;
    @SerializedName( "DispContrMaxAmt" )
    private String dispMaxAmount;
    @SerializedName( "DispContrSoFar" )
    private String dispSoFar;

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getYear() {
        return year;
    }

    public String getDispYear() {
        return dispYear;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public BigDecimal getSoFar() {
        return soFar;
    }

    public String getDispMaxAmount() {
        return dispMaxAmount;
    }

    public String getDispSoFar() {
        return dispSoFar;
    }

    /** The year as shown to the user. */
    public String getContributionYear() {
        return dispYear;
    }

    public BigDecimal getMaxContribution() {
        return maxAmount;
    }

    /** The amount contributed so far, as shown to the user. */
    public String getContributionAmount() {
        return dispSoFar;
    }

    /** What may still be contributed for the year: the maximum less the amount so far. */
    public BigDecimal getRemainingAmount() {
        // A missing maximum gives null, and a missing amount so far counts as nothing contributed;
        // e.g. max 6000 and so far 1500 give 4500, while so far 7000 gives -1000, since nothing
        // clamps the result.
        return maxAmount == null ? null : soFar == null ? maxAmount : maxAmount.subtract(soFar);
    }
}
