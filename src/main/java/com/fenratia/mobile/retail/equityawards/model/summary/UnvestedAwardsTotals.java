/*
 * Carries unvested-award totals from JSON: an overall total plus subtotals for options, PSO, SAR,
 * RSA, RSU, PSA, PSU, cash and performance cash, each as a display string and a float. That makes
 * ten pairs and twenty fields, which Gson fills through the no-arg constructor. writeToParcel and
 * the Parcel constructor move them as twenty alternating string and float values. Every value is
 * stored as received, and the subtotals are never summed.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnvestedAwardsTotals implements Parcelable {
    public static final Creator<UnvestedAwardsTotals> CREATOR = new UnvestedAwardsTotalsCreator();
    /**
     * Keys pair up by prefix: a key ending in Dv carries the formatted text, and the same prefix
     * without Dv carries the number.
     */
    @SerializedName( "totalDv")
    private String totalDisplayValue;
    @SerializedName( "total")
    private float total;
    /**
     * The options subtotal uses the plural key prefix optionsTotal, unlike optionTotal in
     * ExercisableAwardsTotal. JSON shaped for one class leaves this field null or 0 in the other.
     */
    @SerializedName( "optionsTotalDv")
    private String optionsTotalDisplayValue;
    @SerializedName( "optionsTotal")
    private float optionsTotal;
    @SerializedName( "psoTotalDv")
    private String psoTotalDisplayValue;
    @SerializedName( "psoTotal")
    private float psoTotal;
    @SerializedName( "sarTotalDv")
    private String sarTotalDisplayValue;
    @SerializedName( "sarTotal")
    private float sarTotal;
    @SerializedName( "rsaTotalDv")
    private String rsaTotalDisplayValue;
    @SerializedName( "rsaTotal")
    private float rsaTotal;
    @SerializedName( "rsuTotalDv")
    private String rsuTotalDisplayValue;
    @SerializedName( "rsuTotal")
    private float rsuTotal;
    @SerializedName( "psaTotalDv")
    private String psaTotalDisplayValue;
    @SerializedName( "psaTotal")
    private float psaTotal;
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

    /**
     * Gson uses this constructor, so any key missing from the JSON leaves its string null and its
     * float 0.
     */
    public UnvestedAwardsTotals() {
    }

    /**
     * Takes twenty arguments in field order, alternating String and float. All strings and all
     * floats share a type, so swapped arguments still compile; keep the order exact.
     */
    public UnvestedAwardsTotals(final String totalDisplayValue, final float total, final String optionsTotalDisplayValue, final float optionsTotal, final String psoTotalDisplayValue, final float psoTotal, final String sarTotalDisplayValue, final float sarTotal, final String rsaTotalDisplayValue, final float rsaTotal, final String rsuTotalDisplayValue, final float rsuTotal, final String psaTotalDisplayValue, final float psaTotal, final String psuTotalDisplayValue, final float psuTotal, final String cashTotalDisplayValue, final float cashTotal, final String perfCashTotalDisplayValue, final float perfCashTotal) {
        this.totalDisplayValue = totalDisplayValue;
        this.total = total;
        this.optionsTotalDisplayValue = optionsTotalDisplayValue;
        this.optionsTotal = optionsTotal;
        this.psoTotalDisplayValue = psoTotalDisplayValue;
        this.psoTotal = psoTotal;
        this.sarTotalDisplayValue = sarTotalDisplayValue;
        this.sarTotal = sarTotal;
        this.rsaTotalDisplayValue = rsaTotalDisplayValue;
        this.rsaTotal = rsaTotal;
        this.rsuTotalDisplayValue = rsuTotalDisplayValue;
        this.rsuTotal = rsuTotal;
        this.psaTotalDisplayValue = psaTotalDisplayValue;
        this.psaTotal = psaTotal;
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

    /**
     * Returns the overall figure as sent, not recomputed from the subtotals below.
     */
    public float getTotal() {
        return this.total;
    }

    public String getOptionsTotalDisplayValue() {
        return this.optionsTotalDisplayValue;
    }

    public float getOptionsTotal() {
        return this.optionsTotal;
    }

    public String getPsoTotalDisplayValue() {
        return this.psoTotalDisplayValue;
    }

    public float getPsoTotal() {
        return this.psoTotal;
    }

    public String getSarTotalDisplayValue() {
        return this.sarTotalDisplayValue;
    }

    public float getSarTotal() {
        return this.sarTotal;
    }

    public String getRsaTotalDisplayValue() {
        return this.rsaTotalDisplayValue;
    }

    public float getRsaTotal() {
        return this.rsaTotal;
    }

    public String getRsuTotalDisplayValue() {
        return this.rsuTotalDisplayValue;
    }

    public float getRsuTotal() {
        return this.rsuTotal;
    }

    public String getPsaTotalDisplayValue() {
        return this.psaTotalDisplayValue;
    }

    public float getPsaTotal() {
        return this.psaTotal;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Twenty writes, one display string and then one float per pair, in field order. A new
        // field must go at the same position here and in the Parcel constructor, or every later
        // value lands in the wrong field.
        dest.writeString(this.totalDisplayValue);
        dest.writeFloat(this.total);
        dest.writeString(this.optionsTotalDisplayValue);
        dest.writeFloat(this.optionsTotal);
        dest.writeString(this.psoTotalDisplayValue);
        dest.writeFloat(this.psoTotal);
        dest.writeString(this.sarTotalDisplayValue);
        dest.writeFloat(this.sarTotal);
        dest.writeString(this.rsaTotalDisplayValue);
        dest.writeFloat(this.rsaTotal);
        dest.writeString(this.rsuTotalDisplayValue);
        dest.writeFloat(this.rsuTotal);
        dest.writeString(this.psaTotalDisplayValue);
        dest.writeFloat(this.psaTotal);
        dest.writeString(this.psuTotalDisplayValue);
        dest.writeFloat(this.psuTotal);
        dest.writeString(this.cashTotalDisplayValue);
        dest.writeFloat(this.cashTotal);
        dest.writeString(this.perfCashTotalDisplayValue);
        dest.writeFloat(this.perfCashTotal);
    }

    protected UnvestedAwardsTotals(final Parcel in) {
        // Reads the twenty values back in the order writeToParcel wrote them; for example, the
        // seventh value read is the SAR display string and the eighth is its float.
        this.totalDisplayValue = in.readString();
        this.total = in.readFloat();
        this.optionsTotalDisplayValue = in.readString();
        this.optionsTotal = in.readFloat();
        this.psoTotalDisplayValue = in.readString();
        this.psoTotal = in.readFloat();
        this.sarTotalDisplayValue = in.readString();
        this.sarTotal = in.readFloat();
        this.rsaTotalDisplayValue = in.readString();
        this.rsaTotal = in.readFloat();
        this.rsuTotalDisplayValue = in.readString();
        this.rsuTotal = in.readFloat();
        this.psaTotalDisplayValue = in.readString();
        this.psaTotal = in.readFloat();
        this.psuTotalDisplayValue = in.readString();
        this.psuTotal = in.readFloat();
        this.cashTotalDisplayValue = in.readString();
        this.cashTotal = in.readFloat();
        this.perfCashTotalDisplayValue = in.readString();
        this.perfCashTotal = in.readFloat();
    }
}
