/*
 * Holds one stock quote from JSON: symbols, name, last price and net change (each as a float plus
 * display text), a change indicator and a pre-IPO flag. Gson fills it through the no-arg
 * constructor, and the object travels between Android components as a Parcelable with a fixed
 * nine-value layout that writeToParcel and the Parcel constructor share.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StockQuote implements Parcelable {
    public static final Creator<StockQuote> CREATOR = new StockQuoteCreator();
    @SerializedName( "symbol")
    private String symbol;
    @SerializedName( "quoteSymbol")
    private String quoteSymbol;
    @SerializedName( "last")
    private float last;
    @SerializedName( "lastDv")
    private String lastDisplayValue;
    @SerializedName( "netChange")
    private float netChange;
    @SerializedName( "netChangeDv")
    private String netChangeDisplayValue;
    @SerializedName( "name")
    private String name;
    /**
     * Kept as the raw int from JSON; no value is checked or mapped here.
     */
    @SerializedName( "changeIndicator")
    private int changeIndicator;
    /**
     * Read from the key isPreIpo; the public constructor leaves it at its default false.
     */
    @SerializedName( "isPreIpo")
    private boolean preIpo;

    public StockQuote() {
    }

    /**
     * Sets every field except preIpo, so a quote built this way always reports not pre-IPO.
     */
    public StockQuote(final String symbol, final String quoteSymbol, final float last, final String lastDisplayValue, final float netChange, final String netChangeDisplayValue, final String name, final int changeIndicator) {
        this.symbol = symbol;
        this.quoteSymbol = quoteSymbol;
        this.last = last;
        this.lastDisplayValue = lastDisplayValue;
        this.netChange = netChange;
        this.netChangeDisplayValue = netChangeDisplayValue;
        this.name = name;
        this.changeIndicator = changeIndicator;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getQuoteSymbol() {
        return this.quoteSymbol;
    }

    public float getLast() {
        return this.last;
    }

    public String getLastDisplayValue() {
        return this.lastDisplayValue;
    }

    public float getNetChange() {
        return this.netChange;
    }

    public String getNetChangeDisplayValue() {
        return this.netChangeDisplayValue;
    }

    public String getName() {
        return this.name;
    }

    public int getChangeIndicator() {
        return this.changeIndicator;
    }

    public boolean isPreIpo() {
        return this.preIpo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Layout: symbol, quote symbol, last, last text, net change, change text, name, indicator
        // int, then preIpo as one byte, 1 or 0. The Parcel constructor reads these nine values in
        // the same order, so both sides must change together.
        dest.writeString(this.symbol);
        dest.writeString(this.quoteSymbol);
        dest.writeFloat(this.last);
        dest.writeString(this.lastDisplayValue);
        dest.writeFloat(this.netChange);
        dest.writeString(this.netChangeDisplayValue);
        dest.writeString(this.name);
        dest.writeInt(this.changeIndicator);
        dest.writeByte((byte)(this.preIpo ? 1 : 0));
    }

    protected StockQuote(final Parcel in) {
        this.symbol = in.readString();
        this.quoteSymbol = in.readString();
        this.last = in.readFloat();
        this.lastDisplayValue = in.readString();
        this.netChange = in.readFloat();
        this.netChangeDisplayValue = in.readString();
        this.name = in.readString();
        this.changeIndicator = in.readInt();
        this.preIpo = in.readByte() != 0;
    }
}
