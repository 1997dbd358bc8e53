package com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Quote from the streaming service. Keys are the short names "S", "Lp", "Dc" and "Dcp". Prices use
 * BigDecimal to keep exact decimal values.
 */
public class Quote implements Parcelable {
    @SerializedName("S")
    private String symbol;
    @SerializedName("Lp")
    private BigDecimal lastPrice;
    @SerializedName("Dc")
    private BigDecimal change;
    @SerializedName("Dcp")
    private BigDecimal changePercent;

    /**
     * Initializes an instance of this class.
     * 
     * @param symbol
     *            The symbol of the security associated with this quote.
     * @param lastPrice
     *            The most recent price for the indicated security.
     * @param change
     *            The change in the last price compared to the previous day's close.
     * @param changePercent
     *            The change in the last price as a percentage of the previous day's close.
     */
    public Quote(String symbol, BigDecimal lastPrice, BigDecimal change, BigDecimal changePercent) {
        this.symbol = symbol;
        this.lastPrice = lastPrice;
        this.change = change;
        this.changePercent = changePercent;
    }

    /**
     * Gets the symbol of the security associated with this quote.
     * 
     * @return the symbol of the security associated with this quote.
     */
    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Gets the most recent price for the indicated security.
     * 
     * @return the most recent price for the indicated security.
     */
    public BigDecimal getLastPrice() {
        return this.lastPrice;
    }

    /**
     * Gets the change in the last price compared to the previous day's close.
     * 
     * @return the change in the last price compared to the previous day's close.
     */
    public BigDecimal getChange() {
        return this.change;
    }

    /**
     * Gets the change in the last price as a percentage of the previous day's close.
     * 
     * @return the change in the last price as a percentage of the previous day's close.
     */
    public BigDecimal getChangePercent() {
        return this.changePercent;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in Quote(Parcel): symbol, last price, change,
        // change percent.
        dest.writeString(this.symbol);
        dest.writeSerializable(this.lastPrice);
        dest.writeSerializable(this.change);
        dest.writeSerializable(this.changePercent);
    }

    protected Quote(Parcel in) {
        // Reads in the same order writeToParcel wrote. A value written as null reads back as null.
        this.symbol = in.readString();
        this.lastPrice = (BigDecimal) in.readSerializable();
        this.change = (BigDecimal) in.readSerializable();
        this.changePercent = (BigDecimal) in.readSerializable();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public
     * static.
     */
    public static final Parcelable.Creator<Quote> CREATOR = new QuoteCreator();
}
