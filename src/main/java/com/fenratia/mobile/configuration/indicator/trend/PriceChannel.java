/*
 * Keeps a price channel's single period for the upper panel, default 9, in an ordered float map
 * that getPeriod, the label and getParameters share.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class PriceChannel extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public PriceChannel () {
        params = new LinkedHashMap<>();
        params.put(periodKey, 9f);
    }

    public PriceChannel(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        // Fractions truncate, so 9.6 gives 9 here, while the %.0f label rounds it to 10.
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Price Channel";
    }

    @Override
    public String getCategory() {
        return String.format(Locale.getDefault(), "Price Channel(%.0f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        // Returns the map itself, so edits by the caller show up in getPeriod and the label.
        return params;
    }
}
