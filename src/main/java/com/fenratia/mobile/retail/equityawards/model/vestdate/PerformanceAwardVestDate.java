package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceAwardVestDate
 */
public class PerformanceAwardVestDate implements Parcelable {
    public static final Creator<PerformanceAwardVestDate> CREATOR = new PerformanceAwardVestDateCreator();

    /**
     * Used by Gson.
     */
    public PerformanceAwardVestDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceAwardVestDate(Parcel in) {
    }
}
