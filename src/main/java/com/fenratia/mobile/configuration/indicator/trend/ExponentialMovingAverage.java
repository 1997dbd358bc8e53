/*
 * Keeps the setting of an exponential moving average drawn in the upper panel: one period, default
 * 9, in an ordered float map read by every accessor.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class ExponentialMovingAverage extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public ExponentialMovingAverage() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 9f);
    }

    public ExponentialMovingAverage(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        // Fractional values truncate toward zero, and a missing key makes the unboxing throw
        // NullPointerException.
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Exponential Moving Average";
    }

    @Override
    public String getCategory() {
        // %.1f keeps one decimal, so the default reads EMA(9.0), with the separator taken from the
        // default locale.
        return String.format(Locale.getDefault(), "EMA(%.1f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return params;
    }
}
