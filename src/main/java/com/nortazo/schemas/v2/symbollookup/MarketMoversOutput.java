package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

/**
 * Response wrapper for a movers list. Every attribute is a plain String stored without parsing or
 * checks, so null means the attribute was not set.
 */
public class MarketMoversOutput implements Serializable
{

    /**
     * "error" attribute : The marketMoversList will be present if there is no error.
     * <br />(Optional)
     * 
     */
    private String error;
    /**
     * "marketMoversList" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.MarketMoversList marketMoversList;
    /**
     * "statusCodeTemp" attribute :  
     * 
     */
    private String statusCodeTemp;
    /**
     * "statusMessageTemp" attribute :  
     * 
     */
    private String statusMessageTemp;

    /**
     * "name" attribute :  
     * 
     */
    private String name;
    /**
     * "type" attribute : Type is an attribute of MarketMoversOutput which determines the market to which this mover belongs, and the type of elements the list is expected to be.
     * <br />(Optional)
     * 
     */
    private String type;

    /**
     * @return
     *     The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error
     *     The error The marketMoversList will be present if there is no error.
     */
    public void setError(String error) {
        // Setting an error does not clear marketMoversList, so callers must check error themselves
        // before reading the list.
        this.error = error;
    }

    /**
     * @return
     *     The marketMoversList
     */
    public MarketMoversList getMarketMoversList() {
        return marketMoversList;
    }

    /**
     * @param marketMoversList
     *     The marketMoversList The marketMoversList will be present if there is no error.
     */
    public void setMarketMoversList(MarketMoversList marketMoversList) {
        // Nothing ties this to error or type: the list may be set next to an error, or stay null
        // when there is none.
        this.marketMoversList = marketMoversList;
    }

    /**
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }


     /**
     * @return
     *     The statusCodeTemp
     */
    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }


     /**
     * @param statusCodeTemp
     *     The new Status Code
     */
    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

     /**
     * @return
     *     The statusMessageTemp
     */
    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }


     /**
     * @param statusMessageTemp
     *     The new Status Message
     */
    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }



    /**
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     *     The type Type is an attribute of MarketMoversOutput which determines the market to which this mover belongs, and the type of elements the list is expected to be.
     */
    public void setType(String type) {
        // Stored as given; nothing checks that it matches the kind of items actually in the list.
        this.type = type;
    }

}
