package com.nortazo.schemas.markets.newsbycategory;

/**
 * Category news of the market data provider.
 */
public class MarketsNewsByCategoryData implements java.io.Serializable {
    private String error;

    private com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput[] stories;

    public MarketsNewsByCategoryData() {
    }
}
