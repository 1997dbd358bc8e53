package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Fast Stochastics momentum chart indicator configuration.
 */
public class FastStochastics extends MomentumIndicator
{
    /**
     * Serialized names for the K and D map keys; keep them in step with the strings put into
     * params.
     */
    @SerializedName( "KPERIOD_KEY" )
    private final String kPeriodKey;

    @SerializedName( "DPERIOD_KEY" )
    private final String dPeriodKey;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Default Constructor
     */
    public FastStochastics()
    {
        super();
        kPeriodKey = "KPeriod";
        dPeriodKey = "DPeriod";
        params = new LinkedHashMap< String, Float >();
        // Same 14/3 defaults as SlowStochastics; K is stored before D.
        params.put( "KPeriod", 14.0F );
        params.put( "DPeriod", 3.0F );
    }

    /**
     * Constructor with K and D Periods
     * @param kPeriod - user entered indicator value for K period
     * @param dPeriod - user entered indicator value for D period
     */
    public FastStochastics( int kPeriod, int dPeriod )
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
        return "Fast Stochastics";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults give "Fast Stochastics(14,3)".
        return String.format( Locale.getDefault(), "Fast Stochastics(%d,%d)", getKPeriod(), getDPeriod() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Exposes the backing map; changes made through it alter this indicator.
        return params;
    }
}
