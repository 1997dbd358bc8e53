/*
 * Wraps one news entry. Setting the StocksNewsStory also stores it as choiceValue, so both getters
 * return the same object, and both stay null until the setter runs.
 */
package com.nortazo.schemas.v2.stocks.news;

public class StoriesItem implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private Object choiceValue;
    private StocksNewsStory stocksNewsStory;

    //-----------------------
    // Methods
    //-----------------------

    public java.lang.Object getChoiceValue() {
        return this.choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    public StocksNewsStory getStocksNewsStory() {
        return this.stocksNewsStory;
    } //-- com.nortazo.schemas.v2.stocks.news.StocksNewsStory getStocksNewsStory() 

    public void setStocksNewsStory(StocksNewsStory stocksNewsStory) {
        this.stocksNewsStory = stocksNewsStory;
        // choiceValue has no setter of its own, so this line is the only place it changes.
        this.choiceValue = stocksNewsStory;
    } //-- void setStocksNewsStory(com.nortazo.schemas.v2.stocks.news.StocksNewsStory) 

}
