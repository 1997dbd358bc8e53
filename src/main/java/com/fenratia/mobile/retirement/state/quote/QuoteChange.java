/*
 * Holds a quote change for one symbol as read from JSON, with a setter for each value, and turns
 * its text into display form. getChangeType and getLastChangeType map the ChangeType and
 * LastChangeType labels to the SIGN constants, and getFormattedChange joins that sign with the
 * cleaned change and percentage.
 */
package com.fenratia.mobile.retirement.state.quote;

import com.google.gson.annotations.SerializedName;

public class QuoteChange {

    public static final int SIGN_NEGATIVE = -1;
    public static final int SIGN_NONE = 0;
    public static final int SIGN_POSITIVE = 1;
    private static final String NEGATIVE_LABEL = "NEGATIVE";
    private static final String POSITIVE_LABEL = "POSITIVE";
    @SerializedName("Change")
    private String change;

    @SerializedName("ChangeType")
    private String changeType;

    @SerializedName("LastPrice")
    private String lastPrice;

    @SerializedName("Percentage")
    private String percentage;

    @SerializedName("Symbol")
    private String symbol;
    
    @SerializedName("LastChangeType") 
    private String lastChangeType;

    /**
     * Strips parentheses and dollar signs and writes the result back into the field, so later
     * calls see the cleaned text; a null change throws NullPointerException here. For example,
     * ($1.25) becomes 1.25.
     */
    public String getChange() {
        this.change = this.change.replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\$", "");
        return this.change;
    }

    public void setChange( String p_change ) {
        this.change = p_change;
    }

    /**
     * Strips parentheses and stores the result back into the field, as getChange does; a null
     * percentage throws NullPointerException.
     */
    public String getPercentage() {
        this.percentage = this.percentage.replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("$", "");
        return this.percentage;
    }

    public void setPercentage( String p_percentage ) {
        this.percentage = p_percentage;
    }

    public String getLastPrice() {
        return this.lastPrice;
    }

    public void setLastPrice( String p_lastPrice ) {
        this.lastPrice = p_lastPrice;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol( String p_symbol ) {
        this.symbol = p_symbol;
    }

    /**
     * For ChangeType POSITIVE, change ($1.25) and percentage (0.5%), the result is +1.25 (0.5%);
     * when the type is not recognised, no sign is added.
     */
    public String getFormattedChange() {
        StringBuilder sb = new StringBuilder();
        if ( getChangeType() == SIGN_POSITIVE )
            sb.append( "+" );
        else if ( getChangeType() == SIGN_NEGATIVE )
            sb.append( "-" );

        sb.append( getChange() );
        sb.append( " (" );
        sb.append( getPercentage() );
        sb.append( ")" );

        return sb.toString();
    }

    /**
     * Matches labels ignoring case, so negative or Negative gives SIGN_NEGATIVE, while null or any
     * other label gives SIGN_NONE.
     */
    public int getChangeType() {
        if ( changeType != null ) {
            if ( NEGATIVE_LABEL.equalsIgnoreCase( changeType ) )
                return SIGN_NEGATIVE;
            else if ( POSITIVE_LABEL.equalsIgnoreCase( changeType ) )
                return SIGN_POSITIVE;
        }

        return SIGN_NONE;

    }
    
	public int getLastChangeType() {
		if ( lastChangeType != null ) {
    		if ( NEGATIVE_LABEL.equalsIgnoreCase( lastChangeType ) )
    			return SIGN_NEGATIVE;
    		else if ( POSITIVE_LABEL.equalsIgnoreCase( lastChangeType ) )
    			return SIGN_POSITIVE;
        }

        return SIGN_NONE;
	}
    
}
