package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EquiviewPerformanceCashVestingSchedule
 */
public class EquiviewPerformanceCashVestingSchedule implements Parcelable {
    public static final Creator<EquiviewPerformanceCashVestingSchedule> CREATOR = new EquiviewPerformanceCashVestingScheduleCreator();

    /**
     * Used by Gson.
     */
    public EquiviewPerformanceCashVestingSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EquiviewPerformanceCashVestingSchedule(Parcel in) {
    }
}
