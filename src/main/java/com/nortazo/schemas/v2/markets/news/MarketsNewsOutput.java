package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;

/**
 * News list response: error, two status strings and the Stories list. Fields are independent, so
 * setting error does not clear stories. Stories stays null until set.
 */
public class MarketsNewsOutput implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String error;
    private String statusCodeTemp;
    private String statusMessageTemp;
    private Stories stories;

    //~ Methods ........................................................................................................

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
     * get stories
     *
     * @return the value of stories
     */
    public Stories getStories()
    {
        // Returns the stored Stories itself, so edits through it change this response.
        return this.stories;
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
     * set stories
     *
     * @param stories new value for stories
     */
    public void setStories(Stories stories)
    {
        // Stores the Stories list by reference, so later edits to it show through here.
        this.stories = stories;
    }
}
