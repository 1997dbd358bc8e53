package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;

/**
 * Class MarketMoversListItem
 */
@SuppressWarnings("all")
public class MarketMoversListItem
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private Object choiceValue;

    /**
     * Field marketMoversQuoteOutput
     */
    private MarketMoversQuoteOutput marketMoversQuoteOutput;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: Internal choice
     * value storage
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public Object getChoiceValue()
    {
        // choiceValue has no setter of its own and changes only through
        // setMarketMoversQuoteOutput. Callers must cast what it returns.
        return this.choiceValue;
    }

    /**
     * Returns the value of field 'marketMoversQuoteOutput'.
     * 
     * @return the value of field 'marketMoversQuoteOutput'.
     */
    public MarketMoversQuoteOutput getMarketMoversQuoteOutput()
    {
        return marketMoversQuoteOutput;
    }

    /**
     * Sets the value of field 'marketMoversQuoteOutput'.
     * 
     * @param marketMoversQuoteOutput the value of field
     * 'marketMoversQuoteOutput'.
     */
    public void setMarketMoversQuoteOutput(MarketMoversQuoteOutput marketMoversQuoteOutput)
    {
        this.marketMoversQuoteOutput = marketMoversQuoteOutput;
        // choiceValue mirrors the single alternative this type has, so it is always this same
        // object. Setting null clears both fields.
        this.choiceValue = marketMoversQuoteOutput;
    }

}
