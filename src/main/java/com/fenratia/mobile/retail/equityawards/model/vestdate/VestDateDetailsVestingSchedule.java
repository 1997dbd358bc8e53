package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestDateDetailsVestingSchedule
 */
public class VestDateDetailsVestingSchedule implements Parcelable {
    public static final Creator<VestDateDetailsVestingSchedule> CREATOR = new VestDateDetailsVestingScheduleCreator();

    /**
     * Used by Gson.
     */
    public VestDateDetailsVestingSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestDateDetailsVestingSchedule(Parcel in) {
    }
}
