package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestingSchedule
 */
public class VestingSchedule implements Parcelable {
    public static final Creator<VestingSchedule> CREATOR = new VestingScheduleCreator();

    /**
     * Used by Gson.
     */
    public VestingSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestingSchedule(Parcel in) {
    }
}
