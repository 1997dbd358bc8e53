package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.Date;

/**
 * Full story. It has its own error and status strings, independent of the error on any enclosing
 * response.
 */
public class Story implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String body;
    private String error;
    private String headline;
    private String provider;
    private String statusCodeTemp;
    private String statusMessageTemp;
    /**
     * Text and Date forms of the time are set separately, so nothing keeps them in agreement.
     */
    private String timeStamp;
    private Date timeStampRAW;

    //~ Methods ........................................................................................................

    /**
     * get body
     *
     * @return the value of body
     */
    public String getBody()
    {
        return this.body;
    }

    /**
     * get error
     *
     * @return the value of error
     */
    public String getError()
    {
        return this.error;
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
     * get statusCodeTemp
     *
     * @return the value of statusCodeTemp
     */
    public String getStatusCodeTemp()
    {
        return this.statusCodeTemp;
    }

    /**
     * get statusMessageTemp
     *
     * @return the value of statusMessageTemp
     */
    public String getStatusMessageTemp()
    {
        return this.statusMessageTemp;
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
     * set body
     *
     * @param body new value for body
     */
    public void setBody(String body)
    {
        this.body = body;
    }

    /**
     * set error
     *
     * @param error new value for error
     */
    public void setError(String error)
    {
        this.error = error;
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
     * set statusCodeTemp
     *
     * @param statusCodeTemp new value for statusCodeTemp
     */
    public void setStatusCodeTemp(String statusCodeTemp)
    {
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * set statusMessageTemp
     *
     * @param statusMessageTemp new value for statusMessageTemp
     */
    public void setStatusMessageTemp(String statusMessageTemp)
    {
        this.statusMessageTemp = statusMessageTemp;
    }

    /**
     * set timeStamp
     *
     * @param timeStamp new value for timeStamp
     */
    public void setTimeStamp(String timeStamp)
    {
        // Leaves timeStampRAW as it was.
        this.timeStamp = timeStamp;
    }

    /**
     * set timeStampRAW
     *
     * @param timeStampRAW new value for timeStampRAW
     */
    public void setTimeStampRAW(Date timeStampRAW)
    {
        // Keeps the caller's Date, not a copy, and leaves timeStamp as it was.
        this.timeStampRAW = timeStampRAW;
    }
}
