package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Slow Stochastics momentum chart indicator configuration.
 */
public class SlowStochastics extends MomentumIndicator
{
    /**
     * Serialized names for the K and D keys; keep them equal to the strings used in params.
     */
    @SerializedName( "KPERIOD_KEY" )
    private final String kPeriodKey;

    @SerializedName( "DPERIOD_KEY" )
    private final String dPeriodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public SlowStochastics()
    {
        super();
        kPeriodKey = "KPeriod";
        dPeriodKey = "DPeriod";
        params = new LinkedHashMap< String, Float >();
        // Defaults 14/3 match FastStochastics; K is inserted first so it iterates first.
        params.put( "KPeriod", 14.0F );
        params.put( "DPeriod", 3.0F );
    }

    /**
     * Constructor
     * @param kPeriod - user value for k period
     * @param dPeriod - user value for d period
     */
    public SlowStochastics( int kPeriod, int dPeriod )
    {
        super();
        kPeriodKey = "KPeriod";
        dPeriodKey = "DPeriod";
        params = new LinkedHashMap< String, Float >();
        params.put( "KPeriod", ( float ) kPeriod );
        params.put( "DPeriod", ( float ) dPeriod );
    }

    /**
     * Get the K period for this indicator.
     *
     * @return - influences the range of data points used to calculate this indicator.
     */
    public int getKPeriod()
    {
        // Throws NullPointerException if the map has no "KPeriod" entry.
        return params.get( "KPeriod" ).intValue();
    }

    /**
     * Get the D period value for this indicator.
     *
     * @return - D period value of this indicator.
     */
    public int getDPeriod()
    {
        return params.get( "DPeriod" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Slow Stochastics";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults give "Slow Stochastics(14,3)".
        return String.format( Locale.getDefault(), "Slow Stochastics(%d,%d)", getKPeriod(), getDPeriod() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Exposes the backing map; changes through it alter this indicator.
        return params;
    }

}
