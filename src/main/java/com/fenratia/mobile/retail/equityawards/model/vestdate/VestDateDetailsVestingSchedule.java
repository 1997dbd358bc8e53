/*
 * Holds one schedule row of an award: a vest date plus quantity, target, earned, performance and
 * cash figures, all kept as raw strings exactly as Gson read them from JSON. Nothing is parsed or
 * computed here, so callers convert or format the values themselves. writeToParcel and the
 * protected Parcel constructor must handle the ten strings in the same order, since a Parcel keeps
 * no field names.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One schedule row of an award in the next-vesting reply.
 */
public class VestDateDetailsVestingSchedule implements Parcelable {
    /**
     * Android finds this by its exact name, and VestDateAward uses it to rebuild its
     * vestingSchedules array.
     */
    public static final Creator<VestDateDetailsVestingSchedule> CREATOR = new VestDateDetailsVestingScheduleCreator();
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("targetQuantity")
    private String targetQuantity;
    @SerializedName("earnedQuantity")
    private String earnedQuantity;
    @SerializedName("targetAmount")
    private String targetAmount;
    @SerializedName("earnedAmount")
    private String earnedAmount;
    @SerializedName("performancePercent")
    private String performancePercent;
    @SerializedName("performanceStatus")
    private String performanceStatus;
    @SerializedName("cashAmount")
    private String cashAmount;
    @SerializedName("cashValue")
    private String cashValue;

    /**
     * Used by Gson.
     */
    public VestDateDetailsVestingSchedule() {
    }

    public String getVestDate() {
        return this.vestDate;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getTargetQuantity() {
        return this.targetQuantity;
    }

    public String getEarnedQuantity() {
        return this.earnedQuantity;
    }

    public String getTargetAmount() {
        return this.targetAmount;
    }

    public String getEarnedAmount() {
        return this.earnedAmount;
    }

    public String getPerformancePercent() {
        return this.performancePercent;
    }

    public String getPerformanceStatus() {
        return this.performanceStatus;
    }

    public String getCashAmount() {
        return this.cashAmount;
    }

    public String getCashValue() {
        return this.cashValue;
    }

    /**
     * Zero because the row holds only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor's reads; all ten fields are strings, so a
        // mismatch would not fail but would silently swap values.
        dest.writeString(this.vestDate);
        dest.writeString(this.quantity);
        dest.writeString(this.targetQuantity);
        dest.writeString(this.earnedQuantity);
        dest.writeString(this.targetAmount);
        dest.writeString(this.earnedAmount);
        dest.writeString(this.performancePercent);
        dest.writeString(this.performanceStatus);
        dest.writeString(this.cashAmount);
        dest.writeString(this.cashValue);
    }

    /**
     * Reads the ten strings back in the order writeToParcel wrote them.
     */
    protected VestDateDetailsVestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        this.quantity = in.readString();
        this.targetQuantity = in.readString();
        this.earnedQuantity = in.readString();
        this.targetAmount = in.readString();
        this.earnedAmount = in.readString();
        this.performancePercent = in.readString();
        this.performanceStatus = in.readString();
        this.cashAmount = in.readString();
        this.cashValue = in.readString();
    }
}
