/*
 * Gson maps the reply, an extension of ServiceResponse, onto axis labels, float positions and
 * dates, plus an array of per-symbol ChartSymbolResult entries. The constructor only assigns
 * fields, and the getters return the stored arrays.
 */
package com.fenratia.mobile.marketdata.chart;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Date;

/**
 * Data returned from a chart request.
 */
public class ChartData extends ServiceResponse {

    @SerializedName("Labels")
    private String[] labels;

    @SerializedName("Positions")
    private float[] positions;

    @SerializedName("Dates")
    private Date[] dates;

    @SerializedName("Elements")
    private ChartSymbolResult[] elements;

    /**
     * Arrays are kept by reference, and nothing here checks that labels, positions and dates have
     * matching lengths.
     */
    public ChartData(String[] labels, float[] positions, Date[] dates, ChartSymbolResult[] elements) {
        this.labels = labels;
        this.positions = positions;
        this.dates = dates;
        this.elements = elements;
    }

    public float[] getPositions() {
        return positions;
    }

    public Date[] getDates() {
        return dates;
    }

    public ChartSymbolResult[] getElements() {
        return elements;
    }

    public String[] getLabels() {
        return labels;
    }
}
