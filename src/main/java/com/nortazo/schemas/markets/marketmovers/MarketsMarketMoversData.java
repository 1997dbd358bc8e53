package com.nortazo.schemas.markets.marketmovers;

/**
 * Market movers of the requested type (most actives, gainers, losers).
 */
public class MarketsMarketMoversData implements java.io.Serializable {
    private String error;

    private String type;

    private com.nortazo.schemas.markets.indices.Quote[] quotes;

    public MarketsMarketMoversData() {
    }
}
