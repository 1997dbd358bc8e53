package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the RSI momentum chart indicator configuration.
 */
public class RSI extends MomentumIndicator
{
    /**
     * Serialized name of the period key; must match the key put into params.
     */
    @SerializedName( "PERIOD_KEY" )
    private final String periodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public RSI()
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
    public RSI( int period )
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
        // Throws NullPointerException if params lacks "Period"; fractions are truncated.
        return params.get( "Period" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Relative Strength Index (RSI)";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Uses %f on the Float, so the default reads "RSI(14.000000)" with a locale-dependent
        // separator.
        return String.format( Locale.getDefault(), "RSI(%f)", params.get( "Period" ) );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the backing map itself; edits alter this indicator.
        return params;
    }

}
