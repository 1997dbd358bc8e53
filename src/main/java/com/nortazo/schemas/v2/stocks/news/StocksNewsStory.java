/*
 * One news story: its document id, headline, provider, teaser and two forms of its time. timeStamp
 * is a String and timeStampRAW is a Date, and each setter fills its own field, so nothing here
 * keeps the two in step.
 */
package com.nortazo.schemas.v2.stocks.news;

public class StocksNewsStory implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String documentID;;
    private String headline;
    private String provider;
    private String teaser;
    private String timeStamp;
    /**
     * The Date form of the story time, held by reference, so edits to the passed object also
     * change this story's value.
     */
    private java.util.Date timeStampRAW;

    //-----------------------
    // Methods
    //-----------------------

    public java.lang.String getDocumentID() {
        return this.documentID;
    } //-- java.lang.String getDocumentID() 

    public java.lang.String getHeadline() {
        return this.headline;
    } //-- java.lang.String getHeadline() 

    public java.lang.String getProvider() {
        return this.provider;
    } //-- java.lang.String getProvider() 

    public java.lang.String getTeaser() {
        return this.teaser;
    } //-- java.lang.String getTeaser() 

    public java.lang.String getTimeStamp() {
        return this.timeStamp;
    } //-- java.lang.String getTimeStamp() 

    public java.util.Date getTimeStampRAW() {
        return this.timeStampRAW;
    } //-- java.util.Date getTimeStampRAW() 

    public void setDocumentID(java.lang.String documentID) {
        this.documentID = documentID;
    } //-- void setDocumentID(java.lang.String) 

    public void setHeadline(java.lang.String headline) {
        this.headline = headline;
    } //-- void setHeadline(java.lang.String) 

    public void setProvider(java.lang.String provider) {
        this.provider = provider;
    } //-- void setProvider(java.lang.String) 

    public void setTeaser(java.lang.String teaser) {
        this.teaser = teaser;
    } //-- void setTeaser(java.lang.String) 

    /**
     * Does not touch timeStampRAW. Code that changes one time form must also set the other if both
     * are read.
     */
    public void setTimeStamp(java.lang.String timeStamp) {
        this.timeStamp = timeStamp;
    } //-- void setTimeStamp(java.lang.String) 

    public void setTimeStampRAW(java.util.Date timeStampRAW) {
        this.timeStampRAW = timeStampRAW;
    } //-- void setTimeStampRAW(java.util.Date) 

}
