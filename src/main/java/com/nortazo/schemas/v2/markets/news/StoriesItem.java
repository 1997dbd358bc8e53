package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;

/**
 * Single-choice wrapper whose only option is a MarketsNewsStory.
 */
public class StoriesItem implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private Object choiceValue;
    private MarketsNewsStory marketsNewsStory;

    //~ Methods ........................................................................................................

    /**
     * get choiceValue
     *
     * @return the value of choiceValue
     */
    public Object getChoiceValue()
    {
        return this.choiceValue;
    }

    /**
     * get marketsNewsStory
     *
     * @return the value of marketsNewsStory
     */
    public MarketsNewsStory getMarketsNewsStory()
    {
        return this.marketsNewsStory;
    }

    /**
     * set marketsNewsStory
     *
     * @param marketsNewsStory new value for marketsNewsStory
     */
    public void setMarketsNewsStory(MarketsNewsStory marketsNewsStory)
    {
        this.marketsNewsStory = marketsNewsStory;
        // choiceValue tracks the story set here. It has no other writer, so it is that object or
        // null.
        this.choiceValue = this.marketsNewsStory;
    }
}
