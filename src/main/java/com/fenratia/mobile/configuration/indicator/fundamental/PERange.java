package com.fenratia.mobile.configuration.indicator.fundamental;

/**
 * This class represents the P/E range fundamental chart indicator configuration.
 */
public class PERange extends FundamentalIndicator
{
    @Override
    public String getDisplayName()
    {
        // Also used as the category by FundamentalIndicator.getCategory.
        return "P/E Range";
    }
}
