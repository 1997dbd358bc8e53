/*
 * Holds one lot of shares released from restricted stock as seven strings that Gson fills from the
 * annotated JSON keys, and the class offers no getters. The lot is parcelled by writing its fields
 * in declaration order, and the Parcel constructor reads them back in that order.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One lot of shares released from restricted stock.
 */
public class RestrictedStock implements Parcelable {
    /**
     * Android reads this public static CREATOR field by name when it recreates the lot from a
     * Parcel.
     */
    public static final Creator<RestrictedStock> CREATOR = new RestrictedStockCreator();
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("awardId")
    private String awardId;
    @SerializedName("dateAcquired")
    private String dateAcquired;
    @SerializedName("acquisitionPrice")
    private String acquisitionPrice;
    @SerializedName("depositDate")
    private String depositDate;
    @SerializedName("availableForSale")
    private String availableForSale;
    @SerializedName("marketValue")
    private String marketValue;

    /**
     * Used by Gson.
     */
    public RestrictedStock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString keeps nulls, so a key missing from the JSON stays null after a round
        // trip through the Parcel.
        dest.writeString(this.symbol);
        dest.writeString(this.awardId);
        dest.writeString(this.dateAcquired);
        dest.writeString(this.acquisitionPrice);
        dest.writeString(this.depositDate);
        dest.writeString(this.availableForSale);
        dest.writeString(this.marketValue);
    }

    /**
     * The reads must match the write order above one for one, or every later field picks up the
     * wrong string.
     */
    protected RestrictedStock(Parcel in) {
        this.symbol = in.readString();
        this.awardId = in.readString();
        this.dateAcquired = in.readString();
        this.acquisitionPrice = in.readString();
        this.depositDate = in.readString();
        this.availableForSale = in.readString();
        this.marketValue = in.readString();
    }
}
