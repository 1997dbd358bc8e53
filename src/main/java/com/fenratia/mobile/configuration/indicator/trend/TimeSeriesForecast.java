/*
 * Keeps the single period of a time series forecast for the upper panel, default 9, in an ordered
 * float map that every accessor reads.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class TimeSeriesForecast extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public TimeSeriesForecast() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 9f);
    }

    public TimeSeriesForecast(int period) {
        params = new LinkedHashMap<>();
        // Any int converts to float, but above 16777216 the stored value may no longer be exact,
        // so getPeriod can differ from the argument.
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Time Series Forecast";
    }

    @Override
    public String getCategory() {
        return String.format(Locale.getDefault(), "TSF(%.0f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        // Returns the live map, so caller changes reach getPeriod and the label.
        return params;
    }
}
