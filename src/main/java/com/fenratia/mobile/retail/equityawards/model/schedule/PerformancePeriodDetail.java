package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformancePeriodDetail
 */
public class PerformancePeriodDetail implements Parcelable {
    public static final Creator<PerformancePeriodDetail> CREATOR = new PerformancePeriodDetailCreator();

    /**
     * Used by Gson.
     */
    public PerformancePeriodDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformancePeriodDetail(Parcel in) {
    }
}
