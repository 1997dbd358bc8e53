package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;

/**
 * Single-choice wrapper whose only option is a MarketMoversOutput.
 */
public class MarketMoversOutputListItem implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private Object choiceValue;
    private MarketMoversOutput marketMoversOutput;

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
     * get marketMoversOutput
     *
     * @return the value of marketMoversOutput
     */
    public MarketMoversOutput getMarketMoversOutput()
    {
        return this.marketMoversOutput;
    }

    /**
     * set marketMoversOutput
     *
     * @param marketMoversOutput new value for marketMoversOutput
     */
    public void setMarketMoversOutput(MarketMoversOutput marketMoversOutput)
    {
        this.marketMoversOutput = marketMoversOutput;
        // Keeps choiceValue the same object as marketMoversOutput. This setter is its only writer,
        // so it is always that value or null.
        this.choiceValue = this.marketMoversOutput;
    }
}
