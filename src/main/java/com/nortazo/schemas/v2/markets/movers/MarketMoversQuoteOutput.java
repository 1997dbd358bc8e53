package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;

/**
 * Quote figures are kept twice: as display strings, and as raw doubles each paired with a has
 * flag. The strings have no flag; null means unset.
 */
public class MarketMoversQuoteOutput implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private String change;
    private String changePercent;
    /**
     * Raw doubles start at 0.0, so a zero from a getter cannot tell a real zero from a missing
     * value. Check the matching has method first.
     */
    private double changePercentRaw;
    private double changeRaw;
    /**
     * Each has flag is true only after its setter has run and before its delete method runs.
     */
    private boolean haschangePercentRaw;
    private boolean haschangeRaw;
    private boolean haslastPriceRaw;
    private boolean hasvolumeRaw;
    private String lastPrice;
    private double lastPriceRaw;
    private String name;
    private String symbol;
    private String volume;
    private double volumeRaw;

    //~ Methods ........................................................................................................

    /**
     * delete changePercentRaw
     */
    public void deleteChangePercentRaw()
    {
        // Only clears the flag. The stored number stays, and getChangePercentRaw still returns it.
        this.haschangePercentRaw = false;
    }

    /**
     * delete changeRaw
     */
    public void deleteChangeRaw()
    {
        // Flag off, value kept, as with the other delete methods.
        this.haschangeRaw = false;
    }

    /**
     * delete lastPriceRaw
     */
    public void deleteLastPriceRaw()
    {
        // Flag off only; getLastPriceRaw keeps returning the old number.
        this.haslastPriceRaw = false;
    }

    /**
     * delete volumeRaw
     */
    public void deleteVolumeRaw()
    {
        // Flag off only; getVolumeRaw keeps returning the old number.
        this.hasvolumeRaw = false;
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
     * get changePercentRaw
     *
     * @return the value of changePercentRaw
     */
    public double getChangePercentRaw()
    {
        // Returns the last stored number even when hasChangePercentRaw is false.
        return this.changePercentRaw;
    }

    /**
     * get changeRaw
     *
     * @return the value of changeRaw
     */
    public double getChangeRaw()
    {
        return this.changeRaw;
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
     * get lastPriceRaw
     *
     * @return the value of lastPriceRaw
     */
    public double getLastPriceRaw()
    {
        return this.lastPriceRaw;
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
     * get volume
     *
     * @return the value of volume
     */
    public String getVolume()
    {
        return this.volume;
    }

    /**
     * get volumeRaw
     *
     * @return the value of volumeRaw
     */
    public double getVolumeRaw()
    {
        // Volume is held as a double, so very large whole counts may lose exact digits.
        return this.volumeRaw;
    }

    /**
     * has changePercentRaw
     *
     * @return true if changePercentRaw is specified
     */
    public boolean hasChangePercentRaw()
    {
        return this.haschangePercentRaw;
    }

    /**
     * has changeRaw
     *
     * @return true if changeRaw is specified
     */
    public boolean hasChangeRaw()
    {
        return this.haschangeRaw;
    }

    /**
     * has lastPriceRaw
     *
     * @return true if lastPriceRaw is specified
     */
    public boolean hasLastPriceRaw()
    {
        return this.haslastPriceRaw;
    }

    /**
     * has volumeRaw
     *
     * @return true if volumeRaw is specified
     */
    public boolean hasVolumeRaw()
    {
        return this.hasvolumeRaw;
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
     * set changePercentRaw
     *
     * @param changePercentRaw new value for changePercentRaw
     */
    public void setChangePercentRaw(double changePercentRaw)
    {
        this.changePercentRaw = changePercentRaw;
        // Any value, 0.0 and NaN included, marks the field present.
        this.haschangePercentRaw = true;
    }

    /**
     * set changeRaw
     *
     * @param changeRaw new value for changeRaw
     */
    public void setChangeRaw(double changeRaw)
    {
        this.changeRaw = changeRaw;
        // Setting after a delete turns the flag back on.
        this.haschangeRaw = true;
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
     * set lastPriceRaw
     *
     * @param lastPriceRaw new value for lastPriceRaw
     */
    public void setLastPriceRaw(double lastPriceRaw)
    {
        this.lastPriceRaw = lastPriceRaw;
        // The flag is set even for 0.0, so a zero price reads as present.
        this.haslastPriceRaw = true;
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

    /**
     * set volume
     *
     * @param volume new value for volume
     */
    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    /**
     * set volumeRaw
     *
     * @param volumeRaw new value for volumeRaw
     */
    public void setVolumeRaw(double volumeRaw)
    {
        this.volumeRaw = volumeRaw;
        // Marks volume present whatever the value, negative included.
        this.hasvolumeRaw = true;
    }
}
