package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The put/call ratio of a symbol's options over the last 30 days.
 * 
 * @hide
 */
public class PutCallQuote implements Serializable {

    @SerializedName("PutCallRatio30Day")
    private String putCallRatio;

    public String getPutCallRatio() {
        return putCallRatio;
    }

    public String getRatio() {
        return putCallRatio;
    }
}
