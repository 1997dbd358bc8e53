package com.fenratia.mobile.configuration.comparisonoption;

/**
 * This class represents the user entered symbol comparison option.
 */
public class UserEntered extends Comparison
{

    /**
     * Class constructor that takes a symbol
     */
    public UserEntered( String symbol )
    {
        super( symbol );
    }

    @Override
    public String getDisplayName()
    {
        // Also used as the category, since Comparison.getCategory returns this name.
        return "Enter Symbol";
    }
}
