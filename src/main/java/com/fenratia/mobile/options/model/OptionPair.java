/*
 * Groups a call and a put contract. The strike is read from the call first and from the put only
 * when there is no call.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

public class OptionPair {

    @SerializedName("Call") private OptionContract2 call;
    @SerializedName("Put") private OptionContract2 put;

    public OptionPair() {}

    public OptionPair(OptionContract2 call, OptionContract2 put) {
        this.call = call;
        this.put = put;
    }

    public OptionContract2 getCall() {
        return call;
    }

    public void setCall(OptionContract2 call) {
        this.call = call;
    }

    public OptionContract2 getPut() {
        return put;
    }

    public void setPut(OptionContract2 put) {
        this.put = put;
    }

    public BigDecimal getStrikeAsDecimal() {
        // Parses only the call's strike. With no call this returns null even when a put exists,
        // unlike getStrike.
        return (call != null) ? FormatUtils.parseDecimal(call.getStrike()) : null;
    }

    public String getStrike() {
        // Tries the call, then the put, then an empty string. It returns null only when the chosen
        // contract's strike is null.
        return (call != null) ? call.getStrike() : (put != null) ? put.getStrike() : "";
    }

}
