/*
 * Holds a moving average envelope's settings for the upper panel: an integer period, default 20,
 * and a float percent, default 6, both kept in one ordered float map.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class MovingAverageEnvelope extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("PERCENT_KEY")
    private final String percentKey = "Percent";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public MovingAverageEnvelope() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 20f);
        params.put(percentKey, 6f);
    }

    /**
     * Unlike period, percent is stored as given, so fractions such as 2.5 survive in the map and
     * in getPercent.
     */
    public MovingAverageEnvelope(int period, float percent) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
        params.put(percentKey, percent);
    }

    public int getPeriod() {
        return params.get(periodKey).intValue();
    }

    public float getPercent() {
        return params.get(percentKey).floatValue();
    }

    @Override
    public String getDisplayName() {
        return "Moving Average Envelope";
    }

    @Override
    public String getCategory() {
        // %.0f rounds half up, so the defaults read MAE(20,6), and a percent of 2.5 shows as 3
        // even though getPercent returns 2.5.
        return String.format(Locale.getDefault(), "MAE(%.0f,%.0f)", params.get(periodKey), params.get(percentKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return params;
    }
}
