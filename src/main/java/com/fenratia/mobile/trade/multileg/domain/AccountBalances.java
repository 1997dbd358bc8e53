/*
 * Carries an account's marginability flag and three monetary amounts that Gson reads from JSON,
 * each reached through a getter and setter with nothing in between. The amounts are BigDecimal, so
 * exact decimal values survive without floating-point rounding.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountBalances implements Serializable {
    private static final long serialVersionUID = -5274649013112958737L;
    /**
     * A primitive boolean, so a response that omits isMarginable reads as false rather than
     * unknown.
     */
    @SuppressWarnings("unused")
    @SerializedName ("isMarginable")
    private boolean                                  isMarginable;
    /**
     * Each BigDecimal field stays null when its key is missing, so callers must check before
     * arithmetic such as adding the long and short options values.
     */
    @SuppressWarnings("unused")
    @SerializedName ("cashAndCashInvestments")
    private BigDecimal                               cashAndCashInvestments;
    @SuppressWarnings("unused")
    @SerializedName ("longOptionsValue")
    private BigDecimal                               longOptionsValue;
    @SuppressWarnings("unused")
    @SerializedName ("shortOptionsValue")
    private BigDecimal                               shortOptionsValue;

    public boolean getIsMarginable() {
        return this.isMarginable;
    }

    public void setIsMarginable(boolean value) {
        this.isMarginable = value;
    }

    public java.math.BigDecimal getCashAndCashInvestments() {
        return this.cashAndCashInvestments;
    }

    public void setCashAndCashInvestments(BigDecimal value) {
        this.cashAndCashInvestments = value;
    }

    public java.math.BigDecimal getLongOptionsValue() {
        return this.longOptionsValue;
    }

    public void setLongOptionsValue(BigDecimal value) {
        this.longOptionsValue = value;
    }

    public java.math.BigDecimal getShortOptionsValue() {
        return this.shortOptionsValue;
    }

    public void setShortOptionsValue(BigDecimal value) {
        this.shortOptionsValue = value;
    }
}
