package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the momentum momentum chart indicator configuration.
 */
public class Momentum extends MomentumIndicator
{
    /**
     * Serialized name of the period's map key; keep it equal to the key put into params.
     */
    @SerializedName( "PERIOD_KEY" )
    private final String periodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public Momentum()
    {
        super();
        periodKey = "Period";
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", 24.0F );
    }

    /**
     * Constructor with period value
     *
     * @param period - user value for period.
     */
    public Momentum( int period )
    {
        super();
        periodKey = "Period";
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", ( float ) period );
    }

    /**
     * Get the period for this indicator.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getPeriod()
    {
        // Throws NullPointerException if "Period" is missing.
        return params.get( "Period" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Momentum";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Formats the Float directly, so the default gives "Momentum(24.000000)", not the integer
        // style of other indicators.
        return String.format( Locale.getDefault(), "Momentum(%f)", params.get( "Period" ) );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the live map, not a copy.
        return params;
    }
}
