package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;

/**
 * Single-choice wrapper whose only option is a MarketMoversQuoteOutput.
 */
public class QuoteItem implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private Object choiceValue;
    private MarketMoversQuoteOutput marketMoversQuoteOutput;

    //~ Methods ........................................................................................................

    /**
     * get choiceValue
     *
     * @return the value of choiceValue
     */
    public Object getChoiceValue()
    {
        return this.choiceValue;
    }

    /**
     * get marketMoversQuoteOutput
     *
     * @return the value of marketMoversQuoteOutput
     */
    public MarketMoversQuoteOutput getMarketMoversQuoteOutput()
    {
        return this.marketMoversQuoteOutput;
    }

    /**
     * set marketMoversQuoteOutput
     *
     * @param marketMoversQuoteOutput new value for marketMoversQuoteOutput
     */
    public void setMarketMoversQuoteOutput(MarketMoversQuoteOutput marketMoversQuoteOutput)
    {
        this.marketMoversQuoteOutput = marketMoversQuoteOutput;
        // choiceValue mirrors the field. With no other writer, it always holds this same
        // Serializable object or null.
        this.choiceValue = this.marketMoversQuoteOutput;
    }
}
