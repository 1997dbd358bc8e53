/*
 * Keeps a simple moving average's single period for the upper panel, default 9, in an ordered
 * float map read by getPeriod, the label and getParameters.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class SimpleMovingAverage extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public SimpleMovingAverage() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 9f);
    }

    public SimpleMovingAverage(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        // intValue truncates, so 9.5 gives 9, and with no entry under the key the unboxing throws
        // NullPointerException.
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Simple Moving Average";
    }

    @Override
    public String getCategory() {
        // %.0f rounds half up, so 9.5 labels as SMA(10) while getPeriod returns 9.
        return String.format(Locale.getDefault(), "SMA(%.0f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return params;
    }
}
