package com.fenratia.mobile.configuration.comparisonoption;

/**
 * This class represents the Major indices comparison option.
 */
public class MajorIndex extends Comparison
{

    /**
     * Class constructor that takes a symbol
     */
    public MajorIndex( String symbol )
    {
        super( symbol );
    }

    @Override
    public String getDisplayName()
    {
        // Also used as the category, since Comparison.getCategory returns this name.
        return "Major Indices";
    }
}
