/*
 * One group of market movers with its name, type, per-group status fields and quotes, which the
 * server may send under either of two keys.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.RawQuote;

import java.io.Serializable;

public class MarketMoversGroup implements Serializable {
    @SerializedName("Name")
    private String name;

    @SerializedName("Type")
    private String type;

    @SerializedName("Quote")
    private RawQuote[] quotes;

    @SerializedName("MarketMoversList")
    private RawQuote[] marketMovers;

    @SerializedName("StatusCodeTemp")
    private String statusCode;

    @SerializedName("StatusMessageTemp")
    private String statusMessage;

    @SerializedName("Error")
    private String error;

    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    /**
     * Never returns null: prefers the Quote array, falls back to MarketMoversList, else returns a
     * new empty array. If only MarketMoversList has two entries, those two are returned; an empty
     * Quote array still wins over a filled MarketMoversList.
     */
    public RawQuote[] getQuotes() {
        return
                quotes != null
                        ? quotes
                        : marketMovers != null
                        ? marketMovers
                        : new RawQuote[0];
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getType() {
        return type;
    }
}
