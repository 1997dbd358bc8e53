package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.Date;

/**
 * Response for one story: the story, the companies mentioned, error text and request time. Each is
 * independent and null until set.
 */
public class NewsStoryOutput implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private CompaniesMentioned companiesMentioned;
    private String error;
    private Date requestTimestamp;
    private Story story;

    //~ Methods ........................................................................................................

    /**
     * get companiesMentioned
     *
     * @return the value of companiesMentioned
     */
    public CompaniesMentioned getCompaniesMentioned()
    {
        return this.companiesMentioned;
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
     * get requestTimestamp
     *
     * @return the value of requestTimestamp
     */
    public Date getRequestTimestamp()
    {
        // Returns the stored Date itself, so changes made through it reach this object.
        return this.requestTimestamp;
    }

    /**
     * get story
     *
     * @return the value of story
     */
    public Story getStory()
    {
        // Story carries its own error and status fields, separate from this object's error.
        return this.story;
    }

    /**
     * set companiesMentioned
     *
     * @param companiesMentioned new value for companiesMentioned
     */
    public void setCompaniesMentioned(CompaniesMentioned companiesMentioned)
    {
        this.companiesMentioned = companiesMentioned;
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
     * set requestTimestamp
     *
     * @param requestTimestamp new value for requestTimestamp
     */
    public void setRequestTimestamp(Date requestTimestamp)
    {
        // Keeps the given Date by reference.
        this.requestTimestamp = requestTimestamp;
    }

    /**
     * set story
     *
     * @param story new value for story
     */
    public void setStory(Story story)
    {
        this.story = story;
    }
}
