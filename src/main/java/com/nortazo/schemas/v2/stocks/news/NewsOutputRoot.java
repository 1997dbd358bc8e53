/*
 * Sits at the top of a stock-news result, carrying the request time, an error text and the
 * StocksNewsOutput that in turn holds the stories. The accessors only store and return references,
 * and nothing here checks that the nested output is present, so readers must allow for null.
 */
package com.nortazo.schemas.v2.stocks.news;

public class NewsOutputRoot implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String error;
    /**
     * A mutable Date kept by reference: later changes to the passed object show up here.
     */
    private java.util.Date requestTimestamp;
    private StocksNewsOutput stocksNewsOutput;

    //-----------------------
    // Methods
    //-----------------------

    public java.lang.String getError() {
        return this.error;
    } //-- java.lang.String getError() 

    public java.util.Date getRequestTimestamp() {
        return this.requestTimestamp;
    } //-- java.util.Date getRequestTimestamp() 

    public StocksNewsOutput getStocksNewsOutput() {
        return this.stocksNewsOutput;
    } //-- com.nortazo.schemas.v2.stocks.news.StocksNewsOutput getStocksNewsOutput() 

    public void setError(java.lang.String error) {
        this.error = error;
    } //-- void setError(java.lang.String) 

    public void setRequestTimestamp(java.util.Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    } //-- void setRequestTimestamp(java.util.Date) 

    public void setStocksNewsOutput(StocksNewsOutput stocksNewsOutput) {
        this.stocksNewsOutput = stocksNewsOutput;
    } //-- void setStocksNewsOutput(com.nortazo.schemas.v2.stocks.news.StocksNewsOutput) 

}
