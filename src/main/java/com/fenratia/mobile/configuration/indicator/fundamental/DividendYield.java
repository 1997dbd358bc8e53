package com.fenratia.mobile.configuration.indicator.fundamental;

/**
 * This class represents the dividend yield fundamental chart indicator configuration.
 */
public class DividendYield extends FundamentalIndicator
{
    @Override
    public String getDisplayName()
    {
        // Also used as the category by FundamentalIndicator.getCategory.
        return "Dividend Yield";
    }
}
