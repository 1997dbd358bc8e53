package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Chaikin's Volatility momentum chart indicator configuration.
 */
public class ChaikinsVolatility extends MomentumIndicator
{
    /**
     * Names the map key for the EMA period in serialized output; must match the key used in
     * params.
     */
    @SerializedName( "EMA_PERIOD_KEY" )
    private final String emaPeriodKey;

    @SerializedName( "DIFF_PERIOD_KEY" )
    private final String diffPeriodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Default Constructor
     */
    public ChaikinsVolatility()
    {
        super();
        emaPeriodKey = "EMA Period";
        diffPeriodKey = "Difference Period";
        params = new LinkedHashMap< String, Float >();
        // Both periods default to 10; insertion order puts EMA Period first.
        params.put( "EMA Period", 10.0F );
        params.put( "Difference Period", 10.0F );
    }

    /**
     * Constructor with EMA and Difference Values
     * @param emaPeriod - user entered indicator value for emaPeriod
     * @param differencePeriod - user entered indicator value for differencePeriod
     */
    public ChaikinsVolatility( int emaPeriod, int differencePeriod )
    {
        super();
        emaPeriodKey = "EMA Period";
        diffPeriodKey = "Difference Period";
        params = new LinkedHashMap< String, Float >();
        // Ints convert to float exactly up to 2^24, so the getters return the same values.
        params.put( "EMA Period", ( float ) emaPeriod );
        params.put( "Difference Period", ( float ) differencePeriod );
    }

    /**
     * Get the EMA period for this indicator.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getEmaPeriod()
    {
        // Truncates toward zero and throws NullPointerException if the key is missing.
        return params.get( "EMA Period" ).intValue();
    }

    /**
     * Get the difference period for this indicator.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getDifferencePeriod()
    {
        return params.get( "Difference Period" ).intValue();
    }


    @Override
    public String getDisplayName()
    {
        return "Chaikin's Volatility";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults format as "Chaikin's Volatility(10,10)".
        return String.format( Locale.getDefault(), "Chaikin's Volatility(%d,%d)", getEmaPeriod(),
                getDifferencePeriod() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Callers get the map itself, not a copy; edits change this configuration.
        return params;
    }
}
