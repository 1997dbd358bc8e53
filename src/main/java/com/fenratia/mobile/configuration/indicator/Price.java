package com.fenratia.mobile.configuration.indicator;

import com.google.gson.annotations.SerializedName;

/**
 * The price series of the charted symbol; the chart asks for its open, high, low and close.
 */
public class Price extends Indicator
{
    @SerializedName( "symbol" )
    private final String symbol;

    public Price( String symbol )
    {
        this.symbol = symbol;
    }

    public String getSymbol()
    {
        return symbol;
    }

    @Override
    public String getName()
    {
        return "Price";
    }

    @Override
    public String getDisplayName()
    {
        return "Price";
    }

    @Override
    public String getCategory()
    {
        return getDisplayName();
    }

    @Override
    public String getPlacement()
    {
        return "Upper Indicator";
    }
}
