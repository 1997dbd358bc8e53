package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The equity rating of a stock: its grade text, the date it is as of and the path of the full
 * report (a PDF under the market-data root).
 * 
 * @hide
 */
public class EquityRating implements Serializable {

    @SerializedName("RatingText")
    private String ratingText;

    @SerializedName("AsOfDate")
    private Date asOfDate;

    @SerializedName("SerLink")
    private String serLink;

    public String getRatingText() {
        return ratingText;
    }

    public Date getAsOfDate() {
        return asOfDate;
    }

    public String getSerLink() {
        return serLink;
    }
}
