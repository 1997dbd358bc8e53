/*
 * Base for chart event configurations such as dividends and splits. Each instance draws an id from
 * the shared ConfigurationIdProvider singleton when constructed, and Gson writes it under "id".
 * getKey returns that id. Subclasses supply only getDisplayName, which also serves as the
 * category, while name, placement and default period are fixed here.
 */
package com.fenratia.mobile.configuration.event;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.ConfigurationIdProvider;

import java.util.LinkedHashMap;

/**
 * This class represents event configurations.
 */
public abstract class ChartEvent implements ChartConfiguration
{

    @SerializedName( "id" )
    private final String identifier;

    /**
     * Class Constructor.
     */
    protected ChartEvent()
    {
        // The id is drawn once here, so the key stays the same for the object's whole life.
        this.identifier = ConfigurationIdProvider.getInstance().nextId();
    }

    @Override
    public String getKey()
    {
        return identifier;
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Events have no tunable parameters, so callers get null and must check for it.
        return null;
    }

    @Override
    public String getName()
    {
        return "Event";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        return getDisplayName();
    }

    @Override
    public String getPlacement()
    {
        return "Upper Indicator";
    }

    @Override
    public int getDefaultPeriod()
    {
        return 2;
    }
}
