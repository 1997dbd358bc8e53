/*
 * Response of the account header call: a nickname, the value, the day change and the day change
 * percentage. Gson reads each one from the key named above its field, and ServiceResponse keeps
 * the error.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

/**
 * Account header values returned by the summary service.
 */
public class AccountValue extends ServiceResponse {
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("AcctValue")
    private BigDecimal acctValue;
    @SerializedName("DayChg")
    private BigDecimal dayChg;
    @SerializedName("DayChgPct")
    private BigDecimal dayChgPct;

    /**
     * Gson does not run this constructor when parsing, because the class has no no-argument
     * constructor; it serves code that builds instances directly.
     */
    public AccountValue(Error error, String nickName, BigDecimal acctValue, BigDecimal dayChg, BigDecimal dayChgPct) {
        super(error);
        this.nickName = nickName;
        this.acctValue = acctValue;
        this.dayChg = dayChg;
        this.dayChgPct = dayChgPct;
    }

    public String getNickName() {
        return nickName;
    }

    public BigDecimal getAcctValue() {
        return acctValue;
    }

    public BigDecimal getDayChg() {
        return dayChg;
    }

    public BigDecimal getDayChgPct() {
        return dayChgPct;
    }
}
