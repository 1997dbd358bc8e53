package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * DeferralSchedule
 */
public class DeferralSchedule implements Parcelable {
    public static final Creator<DeferralSchedule> CREATOR = new DeferralScheduleCreator();

    /**
     * Used by Gson.
     */
    public DeferralSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DeferralSchedule(Parcel in) {
    }
}
