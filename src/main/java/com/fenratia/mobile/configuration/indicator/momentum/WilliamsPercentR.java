package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Williams % R momentum chart indicator configuration.
 */
public class WilliamsPercentR extends MomentumIndicator
{
    /**
     * Serialized name of the period key; must stay equal to the key put into params.
     */
    @SerializedName( "PERIOD_KEY" )
    private final String periodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public WilliamsPercentR()
    {
        super();
        periodKey = "Period";
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", 14.0F );
    }

    /**
     * Constructor with period value
     *
     * @param period - user value for period.
     */
    public WilliamsPercentR( int period )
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
        // Throws NullPointerException if "Period" is missing; fractions are truncated.
        return params.get( "Period" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "William's %R";
    }

    /**
     * Default output is "William's %R(14.000000)", with %f giving six decimals in the default
     * locale.
     */
    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // "%%" yields a literal percent sign; a bare "%R" is not a valid conversion
        return String.format( Locale.getDefault(), "William's %%R(%f)", params.get( "Period" ) );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the backing map, not a copy.
        return params;
    }
}
