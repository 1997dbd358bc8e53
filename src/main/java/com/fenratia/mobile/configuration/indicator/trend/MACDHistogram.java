/*
 * Stores the three periods of a MACD histogram drawn in the lower panel: fast, slow and smoothing,
 * defaulting to 12, 26 and 9. They sit in an ordered float map under three fixed keys. The int
 * getters truncate them, and getCategory builds its label from those getters, so the label never
 * shows fractions.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class MACDHistogram extends TrendIndicator {

    @SerializedName("FAST_PT_KEY")
    private final String fastKey = "Fast";

    @SerializedName("SLOW_PT_KEY")
    private final String slowKey = "Slow";

    @SerializedName("SMOOTHING_KEY")
    private final String smoothingKey = "Smoothing";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public MACDHistogram() {
        // LinkedHashMap keeps insertion order, so callers iterating getParameters see Fast, Slow,
        // Smoothing in that order.
        params = new LinkedHashMap<>();
        params.put(fastKey, 12f);
        params.put(slowKey, 26f);
        params.put(smoothingKey, 9f);
    }

    public MACDHistogram(int fast, int slow, int smoothing) {
        params = new LinkedHashMap<>();
        params.put(fastKey, (float) fast);
        params.put(slowKey, (float) slow);
        params.put(smoothingKey, (float) smoothing);
    }

    public int getFastPeriod() {
        return params.get(fastKey).intValue();
    }

    public int getSlowPeriod() {
        return params.get(slowKey).intValue();
    }

    public int getSmoothingPeriod() {
        return params.get(smoothingKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "MACD Histogram";
    }

    @Override
    public String getCategory() {
        // Uses %d on the truncated ints, so the defaults read MACD Histogram(12,26,9) and a stored
        // 12.7 shows as 12.
        return String.format(Locale.getDefault(), "MACD Histogram(%d,%d,%d)", getFastPeriod(), getSlowPeriod(), getSmoothingPeriod());
    }

    @Override
    public String getPlacement() {
        return "Lower Indicator";
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return params;
    }
}
