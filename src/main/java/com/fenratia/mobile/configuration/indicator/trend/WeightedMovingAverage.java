/*
 * Keeps a weighted moving average's single period for the upper panel, default 9, in an ordered
 * float map shared by getPeriod, the label and getParameters.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class WeightedMovingAverage extends TrendIndicator {

    /**
     * Gson writes this key under the JSON name PERIOD_KEY alongside the params map, and the
     * accessors look values up by it.
     */
    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public WeightedMovingAverage() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 9f);
    }

    public WeightedMovingAverage(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Weighted Moving Average";
    }

    @Override
    public String getCategory() {
        return String.format(Locale.getDefault(), "WMA(%.0f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return params;
    }
}
