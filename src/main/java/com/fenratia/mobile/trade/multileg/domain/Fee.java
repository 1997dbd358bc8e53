/*
 * Pairs a fee label with its value as two strings that Gson fills from feeLabel and feeValue; the
 * getters and setters pass them through unchanged.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fee implements Serializable {
    private static final long serialVersionUID = -3888404561243293627L;
    @SuppressWarnings("unused")
    @SerializedName ("feeLabel")
    private String                                 feeLabel;
    /**
     * Kept as a string, so the value is neither parsed nor checked, and it is null when feeValue
     * is absent.
     */
    @SuppressWarnings("unused")
    @SerializedName ("feeValue")
    private String                                 feeValue;

    public String getFeeLabel() {
        return this.feeLabel;
    }

    public void setFeeLabel(String value) {
        this.feeLabel = value;
    }

    public String getFeeValue() {
        return this.feeValue;
    }

    public void setFeeValue(String value) {
        this.feeValue = value;
    }
}
