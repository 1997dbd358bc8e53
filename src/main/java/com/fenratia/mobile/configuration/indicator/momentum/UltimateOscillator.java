package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the Ultimate Oscillator momentum chart indicator configuration.
 */
public class UltimateOscillator extends MomentumIndicator
{
    /**
     * Six key-name fields follow; each is serialized beside params and must stay equal to the key
     * it names.
     */
    @SerializedName( "PERIOD1_KEY" )
    private final String period1Key;

    @SerializedName( "PERIOD2_KEY" )
    private final String period2Key;

    @SerializedName( "PERIOD3_KEY" )
    private final String period3Key;

    @SerializedName( "FACTOR1_KEY" )
    private final String factor1Key;

    @SerializedName( "FACTOR2_KEY" )
    private final String factor2Key;

    @SerializedName( "FACTOR3_KEY" )
    private final String factor3Key;

    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public UltimateOscillator()
    {
        super();
        period1Key = "Period1";
        period2Key = "Period2";
        period3Key = "Period3";
        factor1Key = "Factor1";
        factor2Key = "Factor2";
        factor3Key = "Factor3";
        params = new LinkedHashMap< String, Float >();
        // Periods are inserted before factors, so iteration yields Period1 to Period3, then
        // Factor1 to Factor3.
        params.put( "Period1", 7.0F );
        params.put( "Period2", 14.0F );
        params.put( "Period3", 28.0F );
        params.put( "Factor1", 4.0F );
        params.put( "Factor2", 2.0F );
        params.put( "Factor3", 1.0F );
    }

    /**
     * Constructor with period and factor values.
     *
     * @param period1 - user value for period1.
     * @param period2 - user value for period2.
     * @param period3 - user value for period3.
     * @param factor1 - user value for factor1.
     * @param factor2 - user value for factor2.
     * @param factor3 - user value for factor3.
     */
    public UltimateOscillator( int period1, int period2, int period3, int factor1, int factor2, int factor3 )
    {
        super();
        period1Key = "Period1";
        period2Key = "Period2";
        period3Key = "Period3";
        factor1Key = "Factor1";
        factor2Key = "Factor2";
        factor3Key = "Factor3";
        // A fresh map per instance, so no two indicators share parameter storage.
        params = new LinkedHashMap< String, Float >();
        // Ints become floats exactly for magnitudes up to 2^24, so the getters return them
        // unchanged.
        params.put( "Period1", ( float ) period1 );
        params.put( "Period2", ( float ) period2 );
        params.put( "Period3", ( float ) period3 );
        params.put( "Factor1", ( float ) factor1 );
        params.put( "Factor2", ( float ) factor2 );
        params.put( "Factor3", ( float ) factor3 );
    }

    /**
     * Get the first period for this indicator.
     *
     * @return - first set of data points used to calculate this indicator.
     */
    public int getPeriod1()
    {
        // Each getter throws NullPointerException if its key is absent and truncates any fraction,
        // e.g. 7.9 reads as 7.
        return params.get( "Period1" ).intValue();
    }

    /**
     * Get the second period for this indicator.
     *
     * @return - second set of data points used to calculate this indicator.
     */
    public int getPeriod2()
    {
        return params.get( "Period2" ).intValue();
    }

    /**
     * Get the third period for this indicator.
     *
     * @return - third set of data points used to calculate this indicator.
     */
    public int getPeriod3()
    {
        return params.get( "Period3" ).intValue();
    }

    /**
     * Get the first factor for this indicator.
     *
     * @return - first factor value of this indicator.
     */
    public int getFactor1()
    {
        // Factors are read back as ints, so a fractional factor stored through the map is lost.
        return params.get( "Factor1" ).intValue();
    }

    /**
     * Get the second factor for this indicator.
     *
     * @return - second factor value of this indicator.
     */
    public int getFactor2()
    {
        return params.get( "Factor2" ).intValue();
    }

    /**
     * Get the third factor for this indicator.
     *
     * @return - third factor value of this indicator.
     */
    public int getFactor3()
    {
        return params.get( "Factor3" ).intValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Ultimate Oscillator";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults give "Ultimate Oscillator(7,14,28,4,2,1)", periods first, then factors.
        return String.format( Locale.getDefault(), "Ultimate Oscillator(%d,%d,%d,%d,%d,%d)", getPeriod1(),
                getPeriod2(), getPeriod3(), getFactor1(), getFactor2(), getFactor3() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        // Returns the live map; edits through it change what the getters and category report.
        return params;
    }

}
