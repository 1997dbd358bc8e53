package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Moving Average Convergence Divergence momentum chart indicator configuration.
 */
public class MACD extends MomentumIndicator
{
    /**
     * These three fields hold the map keys so they appear in serialized output; they must match
     * the keys put into params.
     */
    @SerializedName( "FAST_PT_KEY" )
    private final String fastKey;

    @SerializedName( "SLOW_PT_KEY" )
    private final String slowKey;

    @SerializedName( "SMOOTHING_KEY" )
    private final String smoothingKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public MACD()
    {
        super();
        fastKey = "Fast";
        slowKey = "Slow";
        smoothingKey = "Smoothing";
        params = new LinkedHashMap< String, Float >();
        // Defaults 12/26/9, inserted fast, slow, smoothing so iteration follows that order.
        params.put( "Fast", 12.0F );
        params.put( "Slow", 26.0F );
        params.put( "Smoothing", 9.0F );
    }

    /**
     * Constructor
     * @param fast - user value for fast
     * @param slow - user value for slow
     * @param smoothing - user value for smoothing
     */
    public MACD( int fast, int slow, int smoothing )
    {
        super();
        fastKey = "Fast";
        slowKey = "Slow";
        smoothingKey = "Smoothing";
        params = new LinkedHashMap< String, Float >();
        // Values are stored as given, including zero or negative ones.
        params.put( "Fast", ( float ) fast );
        params.put( "Slow", ( float ) slow );
        params.put( "Smoothing", ( float ) smoothing );
    }

    /**
     * Get fast period value.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getFast()
    {
        // Throws NullPointerException if the key is absent from params.
        return params.get( "Fast" ).intValue();
    }

    /**
     * Get slow period value.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getSlow()
    {
        return params.get( "Slow" ).intValue();
    }

    /**
     * Get smoothing value.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getSmoothing()
    {
        return params.get( "Smoothing" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Moving Average Convergence Divergence (MACD)";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults give "MACD(12,26,9)".
        return String.format( Locale.getDefault(), "MACD(%d,%d,%d)", getFast(), getSlow(), getSmoothing() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the backing map, so edits through it change this indicator.
        return params;
    }
}
