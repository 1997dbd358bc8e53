package com.fenratia.mobile.configuration.event;

/**
 * This class represents a Dividends Chart Event configurations.
 */
public class Dividends extends ChartEvent
{
    @Override
    public String getDisplayName()
    {
        // Serves as the category too, via ChartEvent.getCategory.
        return "Dividends";
    }
}
