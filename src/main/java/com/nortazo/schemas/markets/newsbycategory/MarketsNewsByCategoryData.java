package com.nortazo.schemas.markets.newsbycategory;

/**
 * Category news of the market data provider.
 */
public class MarketsNewsByCategoryData implements java.io.Serializable {
    private String error;

    private com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput[] stories;

    public MarketsNewsByCategoryData() {
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput[] getStories() {
        return stories;
    }

    public void setStories(com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput[] stories) {
        this.stories = stories;
    }
}
