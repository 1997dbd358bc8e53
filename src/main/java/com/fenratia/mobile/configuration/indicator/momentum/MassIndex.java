package com.fenratia.mobile.configuration.indicator.momentum;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * This class represents the MassIndex momentum chart indicator configuration.
 */
public class MassIndex extends MomentumIndicator
{
    /**
     * Unlike sibling indicators, no key-name fields are serialized here, only the map.
     */
    @SerializedName( "params" )
    private LinkedHashMap< String, Float > params;

    /**
     * Constructor
     */
    public MassIndex()
    {
        super();
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", 25.0F );
        params.put( "Setup Line", 27.0F );
        // Trigger Line keeps its fraction because values are floats, not ints.
        params.put( "Trigger Line", 26.5F );
    }

    /**
     * Constructor with multiple parameters.
     * @param period - amount of data used to create this indicator
     * @param setupLine - setup line value
     * @param triggerLine - trigger line value
     */
    public MassIndex( int period, double setupLine, double triggerLine )
    {
        super();
        params = new LinkedHashMap< String, Float >();
        params.put( "Period", ( float ) period );
        // Narrowing double to float may round, e.g. 26.1 is stored as the nearest float.
        params.put( "Setup Line", ( float ) setupLine );
        params.put( "Trigger Line", ( float ) triggerLine );
    }

    /**
     * Get the period for this indicator.
     *
     * @return - influences the number of data points used to calculate this indicator.
     */
    public int getPeriod()
    {
        return params.get( "Period" ).intValue();
    }

    /**
     * Get the set up line value.
     * @return - setup line value
     */
    public double getSetupLine()
    {
        // Widening back to double exposes that rounding: a stored 26.1 reads as about 26.10000038.
        return params.get( "Setup Line" ).doubleValue();
    }

    /**
     * Get the trigger line value.
     * @return - trigger line value
     */
    public double getTriggerLine()
    {
        return params.get( "Trigger Line" ).doubleValue();
    }

    @Override
    public String getDisplayName()
    {
        return "Mass Index";
    }

    @SuppressWarnings( "PMD.UseExplicitTypes" )
    @Override
    public String getCategory()
    {
        // Defaults give "Mass Index(25, 27.000000, 26.500000)"; the decimal separator follows the
        // default locale.
        return String.format( Locale.getDefault(), "Mass Index(%d, %f, %f)", getPeriod(), getSetupLine(),
                getTriggerLine() );
    }

    @Override
    public LinkedHashMap<String, Float> getParameters()
    {
        return params;
    }

}
