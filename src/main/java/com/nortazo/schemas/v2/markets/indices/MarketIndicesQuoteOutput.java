package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;

/**
 * Class MarketIndicesQuoteOutput
 */
@SuppressWarnings("all")
public class MarketIndicesQuoteOutput
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field asOfDate
     */
    private java.lang.String asOfDate;

    /**
     * Field change
     */
    private java.lang.String change;

    /**
     * Field changePercent
     */
    private java.lang.String changePercent;

    /**
     * Field error
     */
    private java.lang.String error;

    /**
     * Field lastPrice
     */
    private java.lang.String lastPrice;

    /**
     * Field name
     */
    private java.lang.String name;

    /**
     * Field region
     */
    private java.lang.String region;

    /**
     * Field statusCodeTemp
     */
    private java.lang.String statusCodeTemp;

    /**
     * Field statusMessageTemp
     */
    private java.lang.String statusMessageTemp;

    /**
     * Field symbol
     */
    private java.lang.String symbol;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'asOfDate'.
     * 
     * @return the value of field 'AsOfDate'.
     */
    public java.lang.String getAsOfDate()
    {
        // Every field is plain text stored as given. Nothing parses, trims or validates it, each
        // stays null until set, and asOfDate gets no time zone or format.
        return this.asOfDate;
    }

    /**
     * Returns the value of field 'change'.
     * 
     * @return the value of field 'Change'.
     */
    public java.lang.String getChange()
    {
        // Nothing checks change against lastPrice. A caller recomputing the prior level as
        // lastPrice minus change, for example 4500.25 - 12.50 = 4487.75, must parse both strings
        // first.
        return this.change;
    }

    /**
     * Returns the value of field 'changePercent'.
     * 
     * @return the value of field 'ChangePercent'.
     */
    public java.lang.String getChangePercent()
    {
        return this.changePercent;
    }

    /**
     * Returns the value of field 'error'.
     * 
     * @return the value of field 'Error'.
     */
    public java.lang.String getError()
    {
        return this.error;
    }

    /**
     * Returns the value of field 'lastPrice'.
     * 
     * @return the value of field 'LastPrice'.
     */
    public java.lang.String getLastPrice()
    {
        // Compared as text, "950.0" sorts after "1200.0". Parse before ordering by price.
        return this.lastPrice;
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
     * Returns the value of field 'region'.
     * 
     * @return the value of field 'Region'.
     */
    public java.lang.String getRegion()
    {
        // region is free text and is not checked against the list that holds the item. An item in
        // the Asia list may carry any region value.
        return this.region;
    }

    /**
     * Returns the value of field 'statusCodeTemp'.
     * 
     * @return the value of field 'StatusCodeTemp'.
     */
    public java.lang.String getStatusCodeTemp()
    {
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
     * Returns the value of field 'symbol'.
     * 
     * @return the value of field 'Symbol'.
     */
    public java.lang.String getSymbol()
    {
        // symbol is not checked for uniqueness. The same symbol can appear in several items or
        // lists.
        return this.symbol;
    }

    /**
     * Sets the value of field 'asOfDate'.
     * 
     * @param asOfDate the value of field 'asOfDate'.
     */
    public void setAsOfDate(java.lang.String asOfDate)
    {
        this.asOfDate = asOfDate;
    }

    /**
     * Sets the value of field 'change'.
     * 
     * @param change the value of field 'change'.
     */
    public void setChange(java.lang.String change)
    {
        this.change = change;
    }

    /**
     * Sets the value of field 'changePercent'.
     * 
     * @param changePercent the value of field 'changePercent'.
     */
    public void setChangePercent(java.lang.String changePercent)
    {
        this.changePercent = changePercent;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(java.lang.String error)
    {
        // Setting error leaves the price fields as they were. Check error before using them.
        this.error = error;
    }

    /**
     * Sets the value of field 'lastPrice'.
     * 
     * @param lastPrice the value of field 'lastPrice'.
     */
    public void setLastPrice(java.lang.String lastPrice)
    {
        this.lastPrice = lastPrice;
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
     * Sets the value of field 'region'.
     * 
     * @param region the value of field 'region'.
     */
    public void setRegion(java.lang.String region)
    {
        this.region = region;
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
     * Sets the value of field 'symbol'.
     * 
     * @param symbol the value of field 'symbol'.
     */
    public void setSymbol(java.lang.String symbol)
    {
        this.symbol = symbol;
    }

}
