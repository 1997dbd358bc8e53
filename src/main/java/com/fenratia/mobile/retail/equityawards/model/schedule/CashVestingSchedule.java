/*
 * Holds one cash vesting entry: a date string, three BigDecimal amounts and an array of
 * performance period details. It can be filled from JSON through the SerializedName keys, from the
 * public constructor, or from a Parcel. A parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR rebuilds instances through
 * that constructor.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CashVestingSchedule implements Parcelable {
    @SerializedName("vestDate") private String vestDate;
    @SerializedName("vestAmount") private BigDecimal vestAmount;
    @SerializedName("actualAmountVested") private BigDecimal actualAmountVested;
    @SerializedName("payoutPercentage") private BigDecimal payoutPercentage;
    /**
     * Filled from the singular JSON key "performancePeriodDetail". It stays null when that key is
     * absent.
     */
    @SerializedName("performancePeriodDetail") private PerformancePeriodDetail[] performancePeriodDetails;

    public String getVestDate() {
        return vestDate;
    }

    public BigDecimal getVestAmount() {
        return vestAmount;
    }

    public BigDecimal getActualAmountVested() {
        return actualAmountVested;
    }

    public BigDecimal getPayoutPercentage() {
        return payoutPercentage;
    }

    public PerformancePeriodDetail[] getPerformancePeriodDetails() {
        return performancePeriodDetails;
    }

    public CashVestingSchedule(String vestDate, BigDecimal vestAmount, BigDecimal actualAmountVested, BigDecimal payoutPercentage, PerformancePeriodDetail[] performancePeriodDetails) {
        this.vestDate = vestDate;
        this.vestAmount = vestAmount;
        this.actualAmountVested = actualAmountVested;
        this.payoutPercentage = payoutPercentage;
        this.performancePeriodDetails = performancePeriodDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vestDate);
        // BigDecimal goes through Java serialization here, which keeps the scale and accepts null.
        // The three amounts must keep this order, because the reader casts them back by position.
        dest.writeSerializable(this.vestAmount);
        dest.writeSerializable(this.actualAmountVested);
        dest.writeSerializable(this.payoutPercentage);
        // Writes the array length, or -1 for a null array, and then each element behind its own
        // null marker.
        dest.writeTypedArray(this.performancePeriodDetails, 0);
    }

    public static final Creator<CashVestingSchedule> CREATOR = new CashVestingScheduleCreator();

    protected CashVestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        // Swapping any two of these reads still compiles and runs, but it silently exchanges
        // amounts, since all three values are BigDecimal.
        this.vestAmount = (BigDecimal) in.readSerializable();
        this.actualAmountVested = (BigDecimal) in.readSerializable();
        this.payoutPercentage = (BigDecimal) in.readSerializable();
        this.performancePeriodDetails = in.createTypedArray(PerformancePeriodDetail.CREATOR);
    }
}
