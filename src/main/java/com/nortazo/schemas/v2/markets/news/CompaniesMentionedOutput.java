package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;

/**
 * One mentioned company. Every value, including the date, price and changes, is kept as text
 * exactly as set; nothing here parses or checks its format.
 */
public class CompaniesMentionedOutput implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String asOfDate;
    /**
     * Change and changePercent are separate strings, and nothing keeps them consistent with
     * lastPrice.
     */
    private String change;
    private String changePercent;
    /**
     * A plain string, stored and returned unchanged; this class does not load or validate it.
     */
    private String chartImage;
    private String exchange;
    private String lastPrice;
    private String name;
    private String symbol;

    //~ Methods ........................................................................................................

    /**
     * get asOfDate
     *
     * @return the value of asOfDate
     */
    public String getAsOfDate()
    {
        // Returns the text as given. Unlike the Date fields elsewhere in this package, this date
        // is never parsed.
        return this.asOfDate;
    }

    /**
     * get change
     *
     * @return the value of change
     */
    public String getChange()
    {
        return this.change;
    }

    /**
     * get changePercent
     *
     * @return the value of changePercent
     */
    public String getChangePercent()
    {
        return this.changePercent;
    }

    /**
     * get chartImage
     *
     * @return the value of chartImage
     */
    public String getChartImage()
    {
        return this.chartImage;
    }

    /**
     * get exchange
     *
     * @return the value of exchange
     */
    public String getExchange()
    {
        return this.exchange;
    }

    /**
     * get lastPrice
     *
     * @return the value of lastPrice
     */
    public String getLastPrice()
    {
        return this.lastPrice;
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
     * get symbol
     *
     * @return the value of symbol
     */
    public String getSymbol()
    {
        return this.symbol;
    }

    /**
     * set asOfDate
     *
     * @param asOfDate new value for asOfDate
     */
    public void setAsOfDate(String asOfDate)
    {
        // Null and empty strings are stored as they are.
        this.asOfDate = asOfDate;
    }

    /**
     * set change
     *
     * @param change new value for change
     */
    public void setChange(String change)
    {
        this.change = change;
    }

    /**
     * set changePercent
     *
     * @param changePercent new value for changePercent
     */
    public void setChangePercent(String changePercent)
    {
        this.changePercent = changePercent;
    }

    /**
     * set chartImage
     *
     * @param chartImage new value for chartImage
     */
    public void setChartImage(String chartImage)
    {
        this.chartImage = chartImage;
    }

    /**
     * set exchange
     *
     * @param exchange new value for exchange
     */
    public void setExchange(String exchange)
    {
        this.exchange = exchange;
    }

    /**
     * set lastPrice
     *
     * @param lastPrice new value for lastPrice
     */
    public void setLastPrice(String lastPrice)
    {
        this.lastPrice = lastPrice;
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
     * set symbol
     *
     * @param symbol new value for symbol
     */
    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }
}
