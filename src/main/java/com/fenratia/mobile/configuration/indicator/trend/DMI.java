/*
 * Holds the settings of a trend indicator drawn in the lower panel: one period, default 14, kept
 * in an ordered float map that getPeriod, getCategory and getParameters all read.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class DMI extends TrendIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public DMI() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 14f);
    }

    public DMI(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        // intValue truncates, so 14.9 gives 14, and with no entry under the key, unboxing the null
        // throws NullPointerException.
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Directional Movement Index (DMI)";
    }

    @Override
    public String getCategory() {
        // %f prints six decimals with the default locale's separator, so the default reads
        // DMI(14.000000) under a dot-separator locale.
        return String.format(Locale.getDefault(), "DMI(%f)", params.get(periodKey));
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
