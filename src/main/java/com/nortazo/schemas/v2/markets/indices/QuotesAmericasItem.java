package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;

/**
 * Class QuotesAmericasItem
 */
@SuppressWarnings("all")
public class QuotesAmericasItem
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
     * Field marketIndicesQuoteOutput
     */
    private MarketIndicesQuoteOutput marketIndicesQuoteOutput;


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
        // setMarketIndicesQuoteOutput. Callers must cast what it returns.
        return this.choiceValue;
    }

    /**
     * Returns the value of field 'marketIndicesQuoteOutput'.
     * 
     * @return the value of field 'marketIndicesQuoteOutput'.
     */
    public MarketIndicesQuoteOutput getMarketIndicesQuoteOutput()
    {
        return marketIndicesQuoteOutput;
    }

    /**
     * Sets the value of field 'marketIndicesQuoteOutput'.
     * 
     * @param marketIndicesQuoteOutput the value of field
     * 'marketIndicesQuoteOutput'.
     */
    public void setMarketIndicesQuoteOutput(MarketIndicesQuoteOutput marketIndicesQuoteOutput)
    {
        this.marketIndicesQuoteOutput = marketIndicesQuoteOutput;
        // choiceValue mirrors the single alternative this type has, so it is always this same
        // object. Setting null clears both fields.
        this.choiceValue = marketIndicesQuoteOutput;
    }

}
