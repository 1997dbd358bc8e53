package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

/**
 * Serializable holder for one movers entry; choiceValue always mirrors the last quote passed to
 * setMarketMoversQuoteOutput.
 */
public class MarketMoversListItem implements Serializable
{

    /**
     * "marketMoversListItem" element : This element wraps the marketMoversQuoteOutput.
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.MarketMoversQuoteOutput marketMoversQuoteOutput;

    /**
     * @return
     *     The marketMoversQuoteOutput
     */
    public MarketMoversQuoteOutput getMarketMoversQuoteOutput() {
        return marketMoversQuoteOutput;
    }

     /**
     * The value of the chosen element; set together with marketMoversQuoteOutput.
     */
     private Object choiceValue;


     /**
     * @return
     *     The choiceValue.
     */
     public Object getChoiceValue() {
         return choiceValue;
    }

    /**
     * @param marketMoversQuoteOutput
     *     The marketMoversQuoteOutput This element wraps the marketMoversQuoteOutput.
     */
    public void setMarketMoversQuoteOutput(MarketMoversQuoteOutput marketMoversQuoteOutput) {
        this.marketMoversQuoteOutput = marketMoversQuoteOutput;
        // Both fields get the same reference, so getChoiceValue returns the quote typed as Object,
        // and passing null clears both.
        this.choiceValue = marketMoversQuoteOutput;

    }

}
