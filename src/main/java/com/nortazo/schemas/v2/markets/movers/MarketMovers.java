package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;

/**
 * Holds one movers list by reference. A new instance returns null from the getter until the setter
 * has run.
 */
public class MarketMovers implements Serializable {
    //~ Instance/static variables ......................................................................................

    private MarketMoversOutputList marketMoversOutputList;

    //~ Methods ........................................................................................................

    /**
     * get marketMoversOutputList
     *
     * @return the value of marketMoversOutputList
     */
    public MarketMoversOutputList getMarketMoversOutputList() {
        return this.marketMoversOutputList;
    }

    /**
     * set marketMoversOutputList
     *
     * @param marketMoversOutputList new value for marketMoversOutputList
     */
    public void setMarketMoversOutputList(MarketMoversOutputList marketMoversOutputList) {
        // Keeps the caller's list object itself, not a copy.
        this.marketMoversOutputList = marketMoversOutputList;
    }
}
