package com.fenratia.mobile.configuration.event;

/**
 * This class represents a Splits Chart Event configurations.
 */
public class Splits  extends ChartEvent
{
    @Override
    public String getDisplayName()
    {
        // Serves as the category too, via ChartEvent.getCategory.
        return "Splits";
    }
}
