package com.fenratia.mobile.marketdata.chart;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The dividends or splits of a chart element: each event's value as received ("0.25", "2:1") and
 * its ex-date.
 */
public class CorporateActions {

    @SerializedName("values")
    private String[] values;

    @SerializedName("dates")
    private Date[] dates;

    public String[] getValues() {
        return values;
    }

    public Date[] getDates() {
        return dates;
    }
}
