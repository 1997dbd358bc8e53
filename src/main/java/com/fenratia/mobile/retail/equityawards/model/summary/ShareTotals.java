/*
 * Carries share totals from JSON: an overall total plus ESPP and held subtotals, each kept as a
 * server-formatted display string and a raw float. Gson fills it through the no-arg constructor,
 * and writeToParcel with the Parcel constructor moves it between Android components as six
 * alternating string and float values.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareTotals implements Parcelable {
    public static final Creator<ShareTotals> CREATOR = new ShareTotalsCreator();
    @SerializedName( "totalDv")
    private String totalDisplayValue;
    @SerializedName( "total")
    private float total;
    /**
     * The Dv key holds the formatted text and the plain key the number; both are stored as
     * received and never recomputed.
     */
    @SerializedName( "esppTotalDv")
    private String esppTotalDisplayValue;
    @SerializedName( "esppTotal")
    private float esppTotal;
    @SerializedName( "heldTotalDv")
    private String heldTotalDisplayValue;
    @SerializedName( "heldTotal")
    private float heldTotal;

    public ShareTotals() {
    }

    /**
     * Arguments follow field order, alternating String and float; adjacent floats can be swapped
     * without a compile error.
     */
    public ShareTotals(final String totalDisplayValue, final float total, final String esppTotalDisplayValue, final float esppTotal, final String heldTotalDisplayValue, final float heldTotal) {
        this.totalDisplayValue = totalDisplayValue;
        this.total = total;
        this.esppTotalDisplayValue = esppTotalDisplayValue;
        this.esppTotal = esppTotal;
        this.heldTotalDisplayValue = heldTotalDisplayValue;
        this.heldTotal = heldTotal;
    }

    public String getTotalDisplayValue() {
        return this.totalDisplayValue;
    }

    public float getTotal() {
        return this.total;
    }

    public String getEsppTotalDisplayValue() {
        return this.esppTotalDisplayValue;
    }

    public float getEsppTotal() {
        return this.esppTotal;
    }

    public String getHeldTotalDisplayValue() {
        return this.heldTotalDisplayValue;
    }

    public float getHeldTotal() {
        return this.heldTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Layout is total, ESPP, then held, each as a string followed by a float; the Parcel
        // constructor must read the same six values in this order.
        dest.writeString(this.totalDisplayValue);
        dest.writeFloat(this.total);
        dest.writeString(this.esppTotalDisplayValue);
        dest.writeFloat(this.esppTotal);
        dest.writeString(this.heldTotalDisplayValue);
        dest.writeFloat(this.heldTotal);
    }

    protected ShareTotals(final Parcel in) {
        this.totalDisplayValue = in.readString();
        this.total = in.readFloat();
        this.esppTotalDisplayValue = in.readString();
        this.esppTotal = in.readFloat();
        this.heldTotalDisplayValue = in.readString();
        this.heldTotal = in.readFloat();
    }
}
