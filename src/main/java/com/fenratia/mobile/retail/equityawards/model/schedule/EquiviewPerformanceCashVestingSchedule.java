/*
 * Holds one vesting entry of a performance cash award as strings that Gson fills from the
 * annotated JSON keys, and carries it between Android components as a Parcelable. Gson builds it
 * through the no-argument constructor and sets the fields directly. The five-argument constructor
 * sets only the scalar values, which leaves the period details null. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, ending with the typed array of
 * PerformancePeriodDetail entries.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One vesting of a performance cash award.
 */
public class EquiviewPerformanceCashVestingSchedule implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR when it rebuilds the object from a
     * Parcel, so the field must keep its name and modifiers.
     */
    public static final Creator<EquiviewPerformanceCashVestingSchedule> CREATOR = new EquiviewPerformanceCashVestingScheduleCreator();
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("targetValue")
    private String targetValue;
    @SerializedName("payoutValue")
    private String payoutValue;
    @SerializedName("payoutPercentage")
    private String payoutPercentage;
    @SerializedName("performanceStatus")
    private String performanceStatus;
    @SerializedName("performancePeriodDetail")
    private PerformancePeriodDetail[] details;

    /**
     * Used by Gson.
     */
    public EquiviewPerformanceCashVestingSchedule() {
    }

    public EquiviewPerformanceCashVestingSchedule(String vestDate, String targetValue, String payoutValue, String payoutPercentage, String performanceStatus) {
        this.vestDate = vestDate;
        this.targetValue = targetValue;
        this.payoutValue = payoutValue;
        this.payoutPercentage = payoutPercentage;
        this.performanceStatus = performanceStatus;
    }

    public String getVestDate() {
        return this.vestDate;
    }

    public String getTargetValue() {
        return this.targetValue;
    }

    public String getPayoutValue() {
        return this.payoutValue;
    }

    public String getPayoutPercentage() {
        return this.payoutPercentage;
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
        dest.writeString(this.payoutValue);
        dest.writeString(this.payoutPercentage);
        dest.writeString(this.performanceStatus);
        // writeTypedArray writes the array length, or a null marker, and then each element's own
        // writeToParcel output, so createTypedArray below rebuilds a null or empty array as it
        // was.
        dest.writeTypedArray(this.details, 0);
    }

    protected EquiviewPerformanceCashVestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        this.targetValue = in.readString();
        this.payoutValue = in.readString();
        this.payoutPercentage = in.readString();
        this.performanceStatus = in.readString();
        this.details = in.createTypedArray(PerformancePeriodDetail.CREATOR);
    }
}
