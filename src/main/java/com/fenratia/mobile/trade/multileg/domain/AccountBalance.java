/*
 * Holds one labelled balance entry that Gson fills from the JSON keys balanceLabel and
 * balanceValue, with plain getters and setters around the two fields.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBalance implements Serializable {
    private static final long serialVersionUID = 5453559827150195237L;
    @SuppressWarnings("unused")
    @SerializedName ("balanceLabel")
    private String                                 balanceLabel;
    /**
     * The value stays a string exactly as delivered, so nothing is parsed or rounded here, and it
     * is null when the key is absent.
     */
    @SuppressWarnings("unused")
    @SerializedName ("balanceValue")
    private String                                 balanceValue;

    public String getBalanceLabel() {
        return this.balanceLabel;
    }

    public void setBalanceLabel(String value) {
        this.balanceLabel = value;
    }

    public String getBalanceValue() {
        return this.balanceValue;
    }

    public void setBalanceValue(String value) {
        this.balanceValue = value;
    }
}
