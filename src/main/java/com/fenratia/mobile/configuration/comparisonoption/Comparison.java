package com.fenratia.mobile.configuration.comparisonoption;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.ConfigurationIdProvider;

import java.util.LinkedHashMap;

/**
 * This class represents comparison chart configurations.
 */
public abstract class Comparison implements ChartConfiguration
{
    /**
     * Comparisons serialize their key under "id", the same name used by events and indicators.
     */
    @SerializedName("id")
    private final String identifier;

    @SerializedName("symbol")
    protected final String symbol;

    /**
     * Class constructor that takes a symbol
     */
    protected Comparison( String symbol )
    {
        // The key is drawn once here and kept for the object's life, so getKey returns the same
        // value on every call.
        this.identifier = ConfigurationIdProvider.getInstance().nextId();
        this.symbol = symbol;
    }

    /**
     * Get the symbol for the comparison.
     *
     * @return - String representing the symbol used to build this comparison.
     */
    public String getSymbol()
    {
        return symbol;
    }

    @Override
    public String getKey()
    {
        return identifier;
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Comparisons carry no tunable parameters; callers get null, not an empty map.
        return null;
    }

    @Override
    public String getName()
    {
        return "Comparison";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Category is the subclass display name, e.g. "Major Indices" for MajorIndex.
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
        return 1;
    }

}
