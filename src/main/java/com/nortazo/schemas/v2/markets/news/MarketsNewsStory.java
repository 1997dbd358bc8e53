package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.Date;

/**
 * One story summary. Time is kept twice: timeStamp as text and timeStampRAW as a Date. The setters
 * are separate, so nothing keeps the two in step.
 */
public class MarketsNewsStory implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String documentID;
    private String headline;
    private String provider;
    private String teaser;
    private String timeStamp;
    private Date timeStampRAW;

    //~ Methods ........................................................................................................

    /**
     * get documentID
     *
     * @return the value of documentID
     */
    public String getDocumentID()
    {
        // Returned exactly as set, with no format check.
        return this.documentID;
    }

    /**
     * get headline
     *
     * @return the value of headline
     */
    public String getHeadline()
    {
        return this.headline;
    }

    /**
     * get provider
     *
     * @return the value of provider
     */
    public String getProvider()
    {
        return this.provider;
    }

    /**
     * get teaser
     *
     * @return the value of teaser
     */
    public String getTeaser()
    {
        return this.teaser;
    }

    /**
     * get timeStamp
     *
     * @return the value of timeStamp
     */
    public String getTimeStamp()
    {
        return this.timeStamp;
    }

    /**
     * get timeStampRAW
     *
     * @return the value of timeStampRAW
     */
    public Date getTimeStampRAW()
    {
        // Returns the stored Date itself, so changing it changes this story.
        return this.timeStampRAW;
    }

    /**
     * set documentID
     *
     * @param documentID new value for documentID
     */
    public void setDocumentID(String documentID)
    {
        this.documentID = documentID;
    }

    /**
     * set headline
     *
     * @param headline new value for headline
     */
    public void setHeadline(String headline)
    {
        this.headline = headline;
    }

    /**
     * set provider
     *
     * @param provider new value for provider
     */
    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    /**
     * set teaser
     *
     * @param teaser new value for teaser
     */
    public void setTeaser(String teaser)
    {
        this.teaser = teaser;
    }

    /**
     * set timeStamp
     *
     * @param timeStamp new value for timeStamp
     */
    public void setTimeStamp(String timeStamp)
    {
        // Setting the text leaves timeStampRAW untouched.
        this.timeStamp = timeStamp;
    }

    /**
     * set timeStampRAW
     *
     * @param timeStampRAW new value for timeStampRAW
     */
    public void setTimeStampRAW(Date timeStampRAW)
    {
        // Keeps the caller's Date, not a copy; setting it leaves timeStamp untouched.
        this.timeStampRAW = timeStampRAW;
    }
}
