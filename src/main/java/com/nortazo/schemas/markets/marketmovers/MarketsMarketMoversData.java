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

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public com.nortazo.schemas.markets.indices.Quote[] getQuotes() {
        return quotes;
    }

    public void setQuotes(com.nortazo.schemas.markets.indices.Quote[] quotes) {
        this.quotes = quotes;
    }
}
