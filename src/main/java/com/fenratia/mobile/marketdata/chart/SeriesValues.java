/*
 * Gson fills this from lowercase keys. min, max and their dates come from the reply and are never
 * recomputed from values, so they can disagree after setValues unless the matching setters are
 * also called. dates has a getter but, unlike the other fields, no setter.
 */
package com.fenratia.mobile.marketdata.chart;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Container for a chart series: its values and dates, with their min and max.
 */
public class SeriesValues {

    /**
     * Primitive floats, so a reply without min or max leaves 0, which looks the same as a real 0.
     */
    @SerializedName("min")
    private float min;

    @SerializedName("max")
    private float max;

    @SerializedName("minDate")
    private Date minDate;

    @SerializedName("maxDate")
    private Date maxDate;

    /**
     * Its length is never checked against dates.
     */
    @SerializedName("values")
    private float[] values;

    @SerializedName("dates")
    private Date[] dates;

    public SeriesValues(float min, float max, Date minDate, Date maxDate, float[] values, Date[] dates) {
        this.min = min;
        this.max = max;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.values = values;
        this.dates = dates;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public float[] getValues() {
        return values;
    }

    /**
     * Replaces values only; min, max, minDate and maxDate keep their old figures until set
     * separately.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    /**
     * Returns the stored array; with no setter, it changes only through the constructor or
     * parsing.
     */
    public Date[] getDates() {
        return dates;
    }

}
