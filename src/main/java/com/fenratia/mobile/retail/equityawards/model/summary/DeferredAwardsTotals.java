/*
 * Carries deferred-award totals from JSON: an overall total plus RSU, PSU, cash and
 * performance-cash subtotals, each held as a server-formatted display string and a raw float. Gson
 * fills the fields through the no-arg constructor, and the Parcel constructor rebuilds an object
 * that writeToParcel flattened. Each value is stored as received, and the code never sums the
 * subtotals.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeferredAwardsTotals implements Parcelable {
    public static final Creator<DeferredAwardsTotals> CREATOR = new DeferredAwardsTotalsCreator();
    /**
     * Keys pair up by prefix: the key ending in Dv holds the formatted text and the same prefix
     * without Dv holds the number, and the two are stored independently.
     */
    @SerializedName( "totalDv")
    private String totalDisplayValue;
    @SerializedName( "total")
    private float total;
    @SerializedName( "rsuTotalDv")
    private String rsuTotalDisplayValue;
    @SerializedName( "rsuTotal")
    private float rsuTotal;
    @SerializedName( "psuTotalDv")
    private String psuTotalDisplayValue;
    @SerializedName( "psuTotal")
    private float psuTotal;
    @SerializedName( "cashTotalDv")
    private String cashTotalDisplayValue;
    @SerializedName( "cashTotal")
    private float cashTotal;
    @SerializedName( "perfCashTotalDv")
    private String perfCashTotalDisplayValue;
    @SerializedName( "perfCashTotal")
    private float perfCashTotal;

    public DeferredAwardsTotals() {
    }

    /**
     * Takes the ten values in the same pair order as the fields and the parcel. Two adjacent
     * floats or strings can be swapped without a compile error, so keep the argument order exact.
     */
    public DeferredAwardsTotals(final String totalDisplayValue, final float total, final String rsuTotalDisplayValue, final float rsuTotal, final String psuTotalDisplayValue, final float psuTotal, final String cashTotalDisplayValue, final float cashTotal, final String perfCashTotalDisplayValue, final float perfCashTotal) {
        this.totalDisplayValue = totalDisplayValue;
        this.total = total;
        this.rsuTotalDisplayValue = rsuTotalDisplayValue;
        this.rsuTotal = rsuTotal;
        this.psuTotalDisplayValue = psuTotalDisplayValue;
        this.psuTotal = psuTotal;
        this.cashTotalDisplayValue = cashTotalDisplayValue;
        this.cashTotal = cashTotal;
        this.perfCashTotalDisplayValue = perfCashTotalDisplayValue;
        this.perfCashTotal = perfCashTotal;
    }

    public String getTotalDisplayValue() {
        return this.totalDisplayValue;
    }

    public float getTotal() {
        return this.total;
    }

    public String getRsuTotalDisplayValue() {
        return this.rsuTotalDisplayValue;
    }

    public float getRsuTotal() {
        return this.rsuTotal;
    }

    public String getPsuTotalDisplayValue() {
        return this.psuTotalDisplayValue;
    }

    public float getPsuTotal() {
        return this.psuTotal;
    }

    public String getCashTotalDisplayValue() {
        return this.cashTotalDisplayValue;
    }

    public float getCashTotal() {
        return this.cashTotal;
    }

    public String getPerfCashTotalDisplayValue() {
        return this.perfCashTotalDisplayValue;
    }

    public float getPerfCashTotal() {
        return this.perfCashTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes ten values as alternating string and float, starting with the overall total. A
        // Parcel stores no field names, so the Parcel constructor must read them in exactly this
        // order.
        dest.writeString(this.totalDisplayValue);
        dest.writeFloat(this.total);
        dest.writeString(this.rsuTotalDisplayValue);
        dest.writeFloat(this.rsuTotal);
        dest.writeString(this.psuTotalDisplayValue);
        dest.writeFloat(this.psuTotal);
        dest.writeString(this.cashTotalDisplayValue);
        dest.writeFloat(this.cashTotal);
        dest.writeString(this.perfCashTotalDisplayValue);
        dest.writeFloat(this.perfCashTotal);
    }

    protected DeferredAwardsTotals(final Parcel in) {
        // Mirrors writeToParcel pair by pair: total, RSU, PSU, cash, then performance cash.
        // Reading out of order would shift every later field.
        this.totalDisplayValue = in.readString();
        this.total = in.readFloat();
        this.rsuTotalDisplayValue = in.readString();
        this.rsuTotal = in.readFloat();
        this.psuTotalDisplayValue = in.readString();
        this.psuTotal = in.readFloat();
        this.cashTotalDisplayValue = in.readString();
        this.cashTotal = in.readFloat();
        this.perfCashTotalDisplayValue = in.readString();
        this.perfCashTotal = in.readFloat();
    }
}
