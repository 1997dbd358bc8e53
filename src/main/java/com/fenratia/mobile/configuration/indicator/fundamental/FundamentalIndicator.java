/*
 * Groups fundamental indicators: fixes the name "Fundamental" and the lower placement, and uses
 * each subclass's display name as its category.
 */
package com.fenratia.mobile.configuration.indicator.fundamental;

import com.fenratia.mobile.configuration.indicator.Indicator;

import java.util.LinkedHashMap;

/**
 * This class represents the fundamental type of chart indicators.
 */
public abstract class FundamentalIndicator extends Indicator
{
    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Fundamental indicators take no parameters, so callers receive null.
        return null;
    }

    @Override
    public String getName()
    {
        return "Fundamental";
    }

    @Override
    public String getCategory()
    {
        return getDisplayName();
    }

    @Override
    public String getPlacement()
    {
        return "Lower Indicator";
    }
}
