package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PSVestingSchedule
 */
public class PSVestingSchedule implements Parcelable {
    public static final Creator<PSVestingSchedule> CREATOR = new PSVestingScheduleCreator();

    /**
     * Used by Gson.
     */
    public PSVestingSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PSVestingSchedule(Parcel in) {
    }
}
