package com.fenratia.mobile.configuration.indicator.fundamental;

/**
 * This class represents the Rolling Dividend fundamental chart indicator configuration.
 */
public class RollingDividend extends FundamentalIndicator
{
    @Override
    public String getDisplayName()
    {
        // Also used as the category by FundamentalIndicator.getCategory.
        return "Rolling Dividend";
    }
}
