/*
 * Carries exercisable-award totals from JSON: an overall total plus option, SAR and PSO subtotals,
 * each stored as a server-formatted display string and a raw float. Gson fills the fields through
 * the no-arg constructor, and Android moves the object between components as a Parcelable, so the
 * parcel layout must stay in step with the Parcel constructor.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExercisableAwardsTotal implements Parcelable {
    public static final Creator<ExercisableAwardsTotal> CREATOR = new ExercisableAwardsTotalCreator();
    /**
     * Each amount arrives as two keys, one ending in Dv with the formatted text and one without it
     * holding the number. Nothing here keeps the two consistent.
     */
    @SerializedName( "totalDv")
    private String totalDisplayValue;
    @SerializedName( "total")
    private float total;
    @SerializedName( "optionTotalDv")
    private String optionTotalDisplayValue;
    @SerializedName( "optionTotal")
    private float optionTotal;
    @SerializedName( "sarTotalDv")
    private String sarTotalDisplayValue;
    @SerializedName( "sarTotal")
    private float sarTotal;
    @SerializedName( "psoTotalDv")
    private String psoTotalDisplayValue;
    @SerializedName( "psoTotal")
    private float psoTotal;

    public ExercisableAwardsTotal() {
    }

    /**
     * Parameters follow the field order, alternating String and float for four pairs; swapped
     * floats still compile, so keep the order exact.
     */
    public ExercisableAwardsTotal(final String totalDisplayValue, final float total, final String optionTotalDisplayValue, final float optionTotal, final String sarTotalDisplayValue, final float sarTotal, final String psoTotalDisplayValue, final float psoTotal) {
        this.totalDisplayValue = totalDisplayValue;
        this.total = total;
        this.optionTotalDisplayValue = optionTotalDisplayValue;
        this.optionTotal = optionTotal;
        this.sarTotalDisplayValue = sarTotalDisplayValue;
        this.sarTotal = sarTotal;
        this.psoTotalDisplayValue = psoTotalDisplayValue;
        this.psoTotal = psoTotal;
    }

    public String getTotalDisplayValue() {
        return this.totalDisplayValue;
    }

    public float getTotal() {
        return this.total;
    }

    public String getOptionTotalDisplayValue() {
        return this.optionTotalDisplayValue;
    }

    public float getOptionTotal() {
        return this.optionTotal;
    }

    public String getSarTotalDisplayValue() {
        return this.sarTotalDisplayValue;
    }

    public float getSarTotal() {
        return this.sarTotal;
    }

    public String getPsoTotalDisplayValue() {
        return this.psoTotalDisplayValue;
    }

    public float getPsoTotal() {
        return this.psoTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Eight values go out as string and float pairs: total, option, SAR, then PSO. The Parcel
        // constructor depends on this exact sequence.
        dest.writeString(this.totalDisplayValue);
        dest.writeFloat(this.total);
        dest.writeString(this.optionTotalDisplayValue);
        dest.writeFloat(this.optionTotal);
        dest.writeString(this.sarTotalDisplayValue);
        dest.writeFloat(this.sarTotal);
        dest.writeString(this.psoTotalDisplayValue);
        dest.writeFloat(this.psoTotal);
    }

    protected ExercisableAwardsTotal(final Parcel in) {
        // Reads the same eight values in write order; for example, the fifth value read is the SAR
        // display string.
        this.totalDisplayValue = in.readString();
        this.total = in.readFloat();
        this.optionTotalDisplayValue = in.readString();
        this.optionTotal = in.readFloat();
        this.sarTotalDisplayValue = in.readString();
        this.sarTotal = in.readFloat();
        this.psoTotalDisplayValue = in.readString();
        this.psoTotal = in.readFloat();
    }
}
