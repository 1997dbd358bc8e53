package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceAward
 */
public class PerformanceAward implements Parcelable {
    public static final Creator<PerformanceAward> CREATOR = new PerformanceAwardCreator();

    /**
     * Used by Gson.
     */
    public PerformanceAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceAward(Parcel in) {
    }
}
