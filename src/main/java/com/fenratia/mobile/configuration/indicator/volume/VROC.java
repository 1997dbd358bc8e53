/*
 * Keeps a single period for a volume indicator, default 14, in an ordered float map read by
 * getPeriod, the label and getParameters, with placement taken from the volume base.
 */
package com.fenratia.mobile.configuration.indicator.volume;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

public class VROC extends VolumeIndicator {

    @SerializedName("PERIOD_KEY")
    private final String periodKey = "Period";

    @SerializedName("params")
    private LinkedHashMap<String, Float> params;

    public VROC() {
        params = new LinkedHashMap<>();
        params.put(periodKey, 14f);
    }

    public VROC(int period) {
        params = new LinkedHashMap<>();
        params.put(periodKey, (float) period);
    }

    public int getPeriod() {
        return params.get(periodKey).intValue();
    }

    @Override
    public String getDisplayName() {
        return "Volume Rate of Change (VROC)";
    }

    @Override
    public String getCategory() {
        // With %f the default renders as VROC(14.000000), using the default locale's decimal
        // separator.
        return String.format(Locale.getDefault(), "VROC(%f)", params.get(periodKey));
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        // Returns the live map, so edits by the caller change later labels.
        return params;
    }
}
