/*
 * Pairs two arrays of vesting schedules, future and past, which come from JSON keys, from the
 * constructor, or from a Parcel. Each array is written as a typed array and read back with
 * VestingSchedule.CREATOR in the same order. Either array may be null, and it comes back null
 * after a parcel round trip.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VestingSchedules implements Parcelable {
    @SerializedName("futureVestings") private VestingSchedule[] futureVestings;
    @SerializedName("pastVestings") private VestingSchedule[] pastVestings;

    public VestingSchedule[] getFutureVestings() {
        return futureVestings;
    }

    public VestingSchedule[] getPastVestings() {
        return pastVestings;
    }

    public VestingSchedules(VestingSchedule[] futureVestings, VestingSchedule[] pastVestings) {
        this.futureVestings = futureVestings;
        this.pastVestings = pastVestings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here. Both fields share one element type, so reversing either the writes
        // or the reads would swap future and past entries without any error.
        dest.writeTypedArray(this.futureVestings, 0);
        dest.writeTypedArray(this.pastVestings, 0);
    }

    public static final Creator<VestingSchedules> CREATOR = new VestingSchedulesCreator();

    protected VestingSchedules(Parcel in) {
        this.futureVestings = in.createTypedArray(VestingSchedule.CREATOR);
        this.pastVestings = in.createTypedArray(VestingSchedule.CREATOR);
    }
}
