/*
 * Holds one cash total as both a server-formatted string (key totalDv) and a raw float (key
 * total), filled by Gson and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must agree on one layout: the string first, then the float.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CashTotal implements Parcelable {
    public static final Creator<CashTotal> CREATOR = new CashTotalCreator();
    @SerializedName( "totalDv")
    private String totalDisplayValue;
    @SerializedName( "total")
    private float total;

    /**
     * Gson uses this no-arg constructor, so a key missing from the JSON leaves the string null and
     * the float 0.
     */
    public CashTotal() {
    }

    public CashTotal(final String totalDisplayValue, final float total) {
        this.totalDisplayValue = totalDisplayValue;
        this.total = total;
    }

    public String getTotalDisplayValue() {
        return this.totalDisplayValue;
    }

    public float getTotal() {
        return this.total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.totalDisplayValue);
        dest.writeFloat(this.total);
    }

    protected CashTotal(final Parcel in) {
        this.totalDisplayValue = in.readString();
        this.total = in.readFloat();
    }
}
