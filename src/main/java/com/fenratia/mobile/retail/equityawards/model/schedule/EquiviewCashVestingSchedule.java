package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EquiviewCashVestingSchedule
 */
public class EquiviewCashVestingSchedule implements Parcelable {
    public static final Creator<EquiviewCashVestingSchedule> CREATOR = new EquiviewCashVestingScheduleCreator();

    /**
     * Used by Gson.
     */
    public EquiviewCashVestingSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EquiviewCashVestingSchedule(Parcel in) {
    }
}
