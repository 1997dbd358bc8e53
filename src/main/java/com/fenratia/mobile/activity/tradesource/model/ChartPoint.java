/*
 * One chart point, a label with a BigDecimal value, set by the constructor or read by Gson from
 * "label" and "value"; with no setters, it changes only through deserialization.
 */
package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChartPoint implements Serializable {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private BigDecimal value;

    public ChartPoint(String label, BigDecimal value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public BigDecimal getValue() {
        return value;
    }
}
