package com.fenratia.mobile.configuration.indicator.fundamental;

/**
 * This class represents the Rolling EPS fundamental chart indicator configuration.
 */
public class RollingEPS extends FundamentalIndicator
{
    @Override
    public String getDisplayName()
    {
        // Also used as the category by FundamentalIndicator.getCategory.
        return "Rolling EPS";
    }
}
