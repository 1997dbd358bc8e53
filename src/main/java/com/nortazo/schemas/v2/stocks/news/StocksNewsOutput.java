/*
 * Middle layer of a stock-news result, holding the Stories container next to error and status
 * text. Each field is set and read independently, and no accessor validates or copies its value.
 */
package com.nortazo.schemas.v2.stocks.news;

public class StocksNewsOutput implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String error;
    /**
     * The status code is a String, so any numeric handling is up to the reader.
     */
    private String statusCodeTemp;
    private String statusMessageTemp;
    /**
     * Null until setStories is called. A Stories object always starts with an empty list, so a set
     * but empty container and a missing one are different states for readers to handle.
     */
    private Stories stories;

    //-----------------------
    // Methods
    //-----------------------

    public java.lang.String getError() {
        return this.error;
    } //-- java.lang.String getError() 

    public java.lang.String getStatusCodeTemp() {
        return this.statusCodeTemp;
    } //-- java.lang.String getStatusCodeTemp() 

    public java.lang.String getStatusMessageTemp() {
        return this.statusMessageTemp;
    } //-- java.lang.String getStatusMessageTemp() 

    public Stories getStories() {
        return this.stories;
    } //-- Stories getStories() 

    public void setError(java.lang.String error) {
        this.error = error;
    } //-- void setError(java.lang.String) 

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    } //-- void setStatusCodeTemp(java.lang.String) 

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    } //-- void setStatusMessageTemp(java.lang.String) 

    public void setStories(Stories stories) {
        this.stories = stories;
    } //-- void setStories(Stories) 

}
