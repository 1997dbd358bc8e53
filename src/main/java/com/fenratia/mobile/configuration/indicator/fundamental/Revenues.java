package com.fenratia.mobile.configuration.indicator.fundamental;

/**
 * This class represents the Revenues fundamental chart indicator configuration.
 */
public class Revenues extends FundamentalIndicator
{
    @Override
    public String getDisplayName()
    {
        // Also used as the category by FundamentalIndicator.getCategory.
        return "Revenues";
    }
}
