/*
 * Holds one vesting entry of a performance share grant, filled by Gson from the annotated JSON
 * keys and passed between Android components as a Parcelable. Besides the target and payout values
 * it keeps an earned value and nests an array of PerformancePeriodDetail entries. The Parcel
 * constructor must read the six fields in exactly the order writeToParcel writes them, or values
 * shift into the wrong fields.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One vesting of a performance share grant.
 */
public class PSVestingSchedule implements Parcelable {
    public static final Creator<PSVestingSchedule> CREATOR = new PSVestingScheduleCreator();
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("targetValue")
    private String targetValue;
    @SerializedName("earnedValue")
    private String earnedValue;
    @SerializedName("payoutValue")
    private String payoutValue;
    @SerializedName("performanceStatus")
    private String performanceStatus;
    @SerializedName("performancePeriodDetail")
    private PerformancePeriodDetail[] details;

    /**
     * Used by Gson.
     */
    public PSVestingSchedule() {
    }

    /**
     * Sets only the five scalar values and leaves details null, so callers of getDetails must
     * allow for a missing array.
     */
    public PSVestingSchedule(String vestDate, String targetValue, String earnedValue, String payoutValue, String performanceStatus) {
        this.vestDate = vestDate;
        this.targetValue = targetValue;
        this.earnedValue = earnedValue;
        this.payoutValue = payoutValue;
        this.performanceStatus = performanceStatus;
    }

    public String getVestDate() {
        return this.vestDate;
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

    public PerformancePeriodDetail[] getDetails() {
        return this.details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vestDate);
        dest.writeString(this.targetValue);
        dest.writeString(this.earnedValue);
        dest.writeString(this.payoutValue);
        dest.writeString(this.performanceStatus);
        dest.writeTypedArray(this.details, 0);
    }

    /**
     * Mirrors writeToParcel field by field, so a new field must be added at the same position in
     * both methods.
     */
    protected PSVestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        this.targetValue = in.readString();
        this.earnedValue = in.readString();
        this.payoutValue = in.readString();
        this.performanceStatus = in.readString();
        this.details = in.createTypedArray(PerformancePeriodDetail.CREATOR);
    }
}
