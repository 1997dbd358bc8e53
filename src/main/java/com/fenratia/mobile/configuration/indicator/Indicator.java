/*
 * Base for chart indicators. It takes an id from the shared ConfigurationIdProvider at
 * construction and returns it as the key. By default it has no parameters and a period of 0, and
 * subclasses supply name, placement and display name.
 */
package com.fenratia.mobile.configuration.indicator;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.ConfigurationIdProvider;

import java.util.LinkedHashMap;

/**
 * This class represents chart indicator chart configurations.
 */
public abstract class Indicator implements ChartConfiguration
{
    @SerializedName( "id" )
    private final String identifier;

    /**
     * Class Constructor.
     */
    protected Indicator()
    {
        identifier = ConfigurationIdProvider.getInstance().nextId();
    }

    @Override
    public String getKey()
    {
        return identifier;
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Indicators with tunable values override this to return their own params map; others
        // inherit null.
        return null;
    }

    @Override
    public int getDefaultPeriod()
    {
        return 0;
    }
}
