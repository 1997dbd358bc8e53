package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Bollinger Bands momentum chart indicator configuration.
 */
public class BollingerBands extends MomentumIndicator
{
    /**
     * Holds the map key for the period so serialized output names it; keep it equal to the key
     * used in params.
     */
    @SerializedName( "PERIOD_KEY" )
    private final String periodKey;

    @SerializedName( "STD_KEY" )
    private final String stdDevKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public BollingerBands()
    {
        super();
        periodKey = "Period";
        stdDevKey = "Standard Deviation";
        params = new LinkedHashMap< String, Float >();
        // LinkedHashMap keeps insertion order, so parameters list Period before Standard
        // Deviation.
        params.put( "Period", 20.0F );
        params.put( "Standard Deviation", 2.0F );
    }

    /**
     * Constructor with period and standard deviation values
     *
     * @param period            - amount of candlestick data used to create this indicator
     * @param standardDeviation - number of standard deviations used for the bands of this indicator.
     */
    public BollingerBands( int period, int standardDeviation )
    {
        // Java inserts the super() call here, so the key is still assigned.
        periodKey = "Period";
        stdDevKey = "Standard Deviation";
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", ( float ) period );
        params.put( "Standard Deviation", ( float ) standardDeviation );
    }

    /**
     * Get the period for this indicator.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getPeriod()
    {
        // Throws NullPointerException if the map lacks this key.
        return params.get( "Period" ).intValue();
    }

    /**
     * Get the standard deviation for this indicator.
     *
     * @return - influences the distance from the median line for bands of this indicator.
     */
    public int getStandardDeviation()
    {
        // Fractions are truncated, so 2.5 stored through the map reads as 2.
        return params.get( "Standard Deviation" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Bollinger Bands\u00ae";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Default settings give "BB(20,2)".
        return String.format( Locale.getDefault(), "BB(%d,%d)", getPeriod(), getStandardDeviation() );
    }

    @Override
    public String getPlacement()
    {
        // Overrides the momentum default, sharing placement with comparisons and events.
        return "Upper Indicator";
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the live map, so changes through it alter this indicator.
        return params;
    }

}
