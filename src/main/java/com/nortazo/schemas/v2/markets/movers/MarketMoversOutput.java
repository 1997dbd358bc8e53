package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;

/**
 * One movers result: name, type, a quote list and three status strings. All fields start null and
 * are independent of each other. Nothing here clears the quote when error is set, or ties the two
 * status strings together.
 */
public class MarketMoversOutput implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String error;
    private String name;
    private Quote quote;
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String type;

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
     * get name
     *
     * @return the value of name
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * get quote
     *
     * @return the value of quote
     */
    public Quote getQuote()
    {
        // Returns the stored Quote itself, so items added through it change this object.
        return this.quote;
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
     * get type
     *
     * @return the value of type
     */
    public String getType()
    {
        return this.type;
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
     * set name
     *
     * @param name new value for name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * set quote
     *
     * @param quote new value for quote
     */
    public void setQuote(Quote quote)
    {
        // Stores the given Quote by reference, so items added to it later also appear here.
        this.quote = quote;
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
     * set type
     *
     * @param type new value for type
     */
    public void setType(String type)
    {
        this.type = type;
    }
}
