/*
 * Holds one quote for the most-actives view, with display strings for price, change, percent and
 * volume, and matching double values. Each double is paired with a boolean flag that tells whether
 * it was ever set, since a primitive cannot be null. The setters raise the flags, the delete
 * methods lower them, and the has methods report them.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class MostActivesQuoteOutput implements Serializable {
    private String change;
    private String changePercent;
    /**
     * The doubles default to 0.0, so a 0.0 read from a getter is only meaningful when the matching
     * has method returns true.
     */
    private double changePercentRaw;
    private double changeRaw;
    /**
     * Each flag starts false and becomes true only through its setter, which tells an explicit 0.0
     * apart from a value that was never set.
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

    /**
     * Only the flag is cleared; the stored value stays in place, so after setChangePercentRaw(2.5)
     * and this call, hasChangePercentRaw() is false while getChangePercentRaw() still returns 2.5.
     */
    public void deleteChangePercentRaw() {
        this.haschangePercentRaw = false;
    }

    public void deleteChangeRaw() {
        this.haschangeRaw = false;
    }

    public void deleteLastPriceRaw() {
        this.haslastPriceRaw = false;
    }

    public void deleteVolumeRaw() {
        this.hasvolumeRaw = false;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    /**
     * Does not check the flag and returns the stored double either way, 0.0 if it was never set.
     */
    public double getChangePercentRaw() {
        return changePercentRaw;
    }

    public double getChangeRaw() {
        return changeRaw;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public double getLastPriceRaw() {
        return lastPriceRaw;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Like the other raw getters, this returns the last stored value even after deleteVolumeRaw,
     * so callers should check hasVolumeRaw first.
     */
    public double getVolumeRaw() {
        return volumeRaw;
    }

    public boolean hasChangePercentRaw() {
        return this.haschangePercentRaw;
    }

    public boolean hasChangeRaw() {
        return this.haschangeRaw;
    }

    public boolean hasLastPriceRaw() {
        return this.haslastPriceRaw;
    }

    public boolean hasVolumeRaw() {
        return this.hasvolumeRaw;
    }

    public void setChange(String inChange) {
        this.change = inChange;
    }

    public void setChangePercent(String inChangePercent) {
        this.changePercent = inChangePercent;
    }

    /**
     * The value and flag are written together, so hasChangePercentRaw becomes true even when the
     * value is 0.0 or NaN.
     */
    public void setChangePercentRaw(double inChangePercentRaw) {
        this.changePercentRaw = inChangePercentRaw;
        this.haschangePercentRaw = true;
    }

    public void setChangeRaw(double inChangeRaw) {
        this.changeRaw = inChangeRaw;
        this.haschangeRaw = true;
    }

    public void setLastPrice(String inLastPrice) {
        this.lastPrice = inLastPrice;
    }

    public void setLastPriceRaw(double inLastPriceRaw) {
        this.lastPriceRaw = inLastPriceRaw;
        this.haslastPriceRaw = true;
    }

    public void setName(String inName) {
        this.name = inName;
    }

    public void setSymbol(String inSymbol) {
        this.symbol = inSymbol;
    }

    public void setVolume(String inVolume) {
        this.volume = inVolume;
    }

    public void setVolumeRaw(double inVolumeRaw) {
        this.volumeRaw = inVolumeRaw;
        this.hasvolumeRaw = true;
    }
}
