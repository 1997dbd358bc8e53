package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;

/**
 * Class MarketMoversOutput
 */
@SuppressWarnings("all")
public class MarketMoversOutput
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field error
     */
    private java.lang.String error;

    /**
     * Field marketMoversList
     */
    private MarketMoversList marketMoversList;

    /**
     * Field name
     */
    private java.lang.String name;

    /**
     * Field statusCodeTemp
     */
    private java.lang.String statusCodeTemp;

    /**
     * Field statusMessageTemp
     */
    private java.lang.String statusMessageTemp;

    /**
     * Field type
     */
    private java.lang.String type;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'error'.
     * 
     * @return the value of field 'Error'.
     */
    public java.lang.String getError()
    {
        // Every field is null until set, and nothing checks them against each other. An error can
        // sit alongside a populated list.
        return this.error;
    }

    /**
     * Returns the value of field 'marketMoversList'.
     * 
     * @return the value of field 'MarketMoversList'.
     */
    public MarketMoversList getMarketMoversList()
    {
        // Returns the stored list itself, not a copy, so adding or removing items through it
        // changes this output. It is null until a list is set.
        return this.marketMoversList;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this.name;
    }

    /**
     * Returns the value of field 'statusCodeTemp'.
     * 
     * @return the value of field 'StatusCodeTemp'.
     */
    public java.lang.String getStatusCodeTemp()
    {
        // statusCodeTemp is plain text, and no numeric range or format is enforced on it.
        return this.statusCodeTemp;
    }

    /**
     * Returns the value of field 'statusMessageTemp'.
     * 
     * @return the value of field 'StatusMessageTemp'.
     */
    public java.lang.String getStatusMessageTemp()
    {
        return this.statusMessageTemp;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public java.lang.String getType()
    {
        return this.type;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    /**
     * Sets the value of field 'marketMoversList'.
     * 
     * @param marketMoversList the value of field 'marketMoversList'
     */
    public void setMarketMoversList(MarketMoversList marketMoversList)
    {
        // Keeps the reference passed in. A list reused by the caller is shared by every output it
        // was set on.
        this.marketMoversList = marketMoversList;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this.name = name;
    }

    /**
     * Sets the value of field 'statusCodeTemp'.
     * 
     * @param statusCodeTemp the value of field 'statusCodeTemp'.
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp)
    {
        // statusCodeTemp and statusMessageTemp are set separately and need not agree.
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * Sets the value of field 'statusMessageTemp'.
     * 
     * @param statusMessageTemp the value of field 'statusMessageTemp'.
     */
    public void setStatusMessageTemp(java.lang.String statusMessageTemp)
    {
        this.statusMessageTemp = statusMessageTemp;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(java.lang.String type)
    {
        // type and name are free text. No set of allowed values is checked here.
        this.type = type;
    }

}
