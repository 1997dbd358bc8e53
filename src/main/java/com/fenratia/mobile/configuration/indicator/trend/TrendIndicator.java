/*
 * Base for trend indicators: it fixes the group name Trend and upper placement, and gives null
 * parameters unless a subclass overrides getParameters.
 */
package com.fenratia.mobile.configuration.indicator.trend;

import com.fenratia.mobile.configuration.indicator.Indicator;

import java.util.LinkedHashMap;

public abstract class TrendIndicator extends Indicator {

    @Override
    public String getName() {
        return "Trend";
    }

    @Override
    public LinkedHashMap<String, Float> getParameters() {
        return null;
    }

    @Override
    public String getPlacement() { return "Upper Indicator"; }
}
