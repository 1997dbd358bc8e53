/*
 * Holds the start and end dates and the target, earned and payout values of one performance period
 * as the strings Gson reads from JSON. The performance vesting schedules nest it as an array and
 * write and read it as an element of their typed arrays.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One performance period of a performance vesting.
 */
public class PerformancePeriodDetail implements Parcelable {
    /**
     * The performance schedules pass this CREATOR to createTypedArray to rebuild each period, so
     * it must stay public and static.
     */
    public static final Creator<PerformancePeriodDetail> CREATOR = new PerformancePeriodDetailCreator();
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("targetValue")
    private String targetValue;
    @SerializedName("earnedValue")
    private String earnedValue;
    @SerializedName("payoutValue")
    private String payoutValue;

    /**
     * Used by Gson.
     */
    public PerformancePeriodDetail() {
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getTargetValue() {
        return this.targetValue;
    }

    public String getEarnedValue() {
        return this.earnedValue;
    }

    public String getPayoutValue() {
        return this.payoutValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.targetValue);
        dest.writeString(this.earnedValue);
        dest.writeString(this.payoutValue);
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them, and a null string comes back
     * as null.
     */
    protected PerformancePeriodDetail(Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.targetValue = in.readString();
        this.earnedValue = in.readString();
        this.payoutValue = in.readString();
    }
}
