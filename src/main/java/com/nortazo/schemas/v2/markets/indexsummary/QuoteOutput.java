package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;

/**
 * Class QuoteOutput
 */
@SuppressWarnings("all")
public class QuoteOutput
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
     * Field averageVolume10Day
     */
    private java.lang.String averageVolume10Day;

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
     * Field high
     */
    private java.lang.String high;

    /**
     * Field high52Week
     */
    private java.lang.String high52Week;

    /**
     * Field lastPrice
     */
    private java.lang.String lastPrice;

    /**
     * Field low
     */
    private java.lang.String low;

    /**
     * Field low52Week
     */
    private java.lang.String low52Week;

    /**
     * Field name
     */
    private java.lang.String name;

    /**
     * Field previousClose
     */
    private java.lang.String previousClose;

    /**
     * Field statusCodeTemp
     */
    private java.lang.String statusCodeTemp;

    /**
     * Field statusMessageTemp
     */
    private java.lang.String statusMessageTemp;

    /**
     * Field todaysOpen
     */
    private java.lang.String todaysOpen;

    /**
     * Field volume
     */
    private java.lang.String volume;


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
        // All sixteen fields are strings stored as given, with no parsing, trimming or validation.
        // Each is null until its setter runs.
        return this.asOfDate;
    }

    /**
     * Returns the value of field 'averageVolume10Day'.
     * 
     * @return the value of field 'AverageVolume10Day'.
     */
    public java.lang.String getAverageVolume10Day()
    {
        // The 10-day average volume is whatever text was supplied. It is not computed from volume
        // here.
        return this.averageVolume10Day;
    }

    /**
     * Returns the value of field 'change'.
     * 
     * @return the value of field 'Change'.
     */
    public java.lang.String getChange()
    {
        // Nothing ties change to lastPrice minus previousClose. A caller deriving it, for example
        // 101.50 - 100.00 = 1.50, must parse both strings first.
        return this.change;
    }

    /**
     * Returns the value of field 'changePercent'.
     * 
     * @return the value of field 'ChangePercent'.
     */
    public java.lang.String getChangePercent()
    {
        // No format is enforced, so the text may or may not carry a sign or percent symbol. Parse
        // it defensively.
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
     * Returns the value of field 'high'.
     * 
     * @return the value of field 'High'.
     */
    public java.lang.String getHigh()
    {
        // high, low, high52Week and low52Week are not compared with each other or with lastPrice.
        // A low above the high is stored unchanged.
        return this.high;
    }

    /**
     * Returns the value of field 'high52Week'.
     * 
     * @return the value of field 'High52Week'.
     */
    public java.lang.String getHigh52Week()
    {
        return this.high52Week;
    }

    /**
     * Returns the value of field 'lastPrice'.
     * 
     * @return the value of field 'LastPrice'.
     */
    public java.lang.String getLastPrice()
    {
        // Compared as text, "9.5" sorts after "10.2". Parse prices before ordering or comparing
        // them.
        return this.lastPrice;
    }

    /**
     * Returns the value of field 'low'.
     * 
     * @return the value of field 'Low'.
     */
    public java.lang.String getLow()
    {
        return this.low;
    }

    /**
     * Returns the value of field 'low52Week'.
     * 
     * @return the value of field 'Low52Week'.
     */
    public java.lang.String getLow52Week()
    {
        return this.low52Week;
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
     * Returns the value of field 'previousClose'.
     * 
     * @return the value of field 'PreviousClose'.
     */
    public java.lang.String getPreviousClose()
    {
        return this.previousClose;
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
     * Returns the value of field 'todaysOpen'.
     * 
     * @return the value of field 'TodaysOpen'.
     */
    public java.lang.String getTodaysOpen()
    {
        return this.todaysOpen;
    }

    /**
     * Returns the value of field 'volume'.
     * 
     * @return the value of field 'Volume'.
     */
    public java.lang.String getVolume()
    {
        // volume is text, so separators or suffixes in it pass through untouched. Parse it before
        // summing or comparing.
        return this.volume;
    }

    /**
     * Sets the value of field 'asOfDate'.
     * 
     * @param asOfDate the value of field 'asOfDate'.
     */
    public void setAsOfDate(java.lang.String asOfDate)
    {
        // asOfDate is kept as text, not a Date, so no time zone or format is applied to it.
        this.asOfDate = asOfDate;
    }

    /**
     * Sets the value of field 'averageVolume10Day'.
     * 
     * @param averageVolume10Day the value of field
     * 'averageVolume10Day'.
     */
    public void setAverageVolume10Day(java.lang.String averageVolume10Day)
    {
        this.averageVolume10Day = averageVolume10Day;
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
        // Setting error does not clear the quote fields. Readers need to check error before
        // relying on the prices.
        this.error = error;
    }

    /**
     * Sets the value of field 'high'.
     * 
     * @param high the value of field 'high'.
     */
    public void setHigh(java.lang.String high)
    {
        this.high = high;
    }

    /**
     * Sets the value of field 'high52Week'.
     * 
     * @param high52Week the value of field 'high52Week'.
     */
    public void setHigh52Week(java.lang.String high52Week)
    {
        this.high52Week = high52Week;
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
     * Sets the value of field 'low'.
     * 
     * @param low the value of field 'low'.
     */
    public void setLow(java.lang.String low)
    {
        this.low = low;
    }

    /**
     * Sets the value of field 'low52Week'.
     * 
     * @param low52Week the value of field 'low52Week'.
     */
    public void setLow52Week(java.lang.String low52Week)
    {
        this.low52Week = low52Week;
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
     * Sets the value of field 'previousClose'.
     * 
     * @param previousClose the value of field 'previousClose'.
     */
    public void setPreviousClose(java.lang.String previousClose)
    {
        this.previousClose = previousClose;
    }

    /**
     * Sets the value of field 'statusCodeTemp'.
     * 
     * @param statusCodeTemp the value of field 'statusCodeTemp'.
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp)
    {
        // Setting statusCodeTemp leaves statusMessageTemp as it was, and the reverse holds too.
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
     * Sets the value of field 'todaysOpen'.
     * 
     * @param todaysOpen the value of field 'todaysOpen'.
     */
    public void setTodaysOpen(java.lang.String todaysOpen)
    {
        this.todaysOpen = todaysOpen;
    }

    /**
     * Sets the value of field 'volume'.
     * 
     * @param volume the value of field 'volume'.
     */
    public void setVolume(java.lang.String volume)
    {
        this.volume = volume;
    }

}
