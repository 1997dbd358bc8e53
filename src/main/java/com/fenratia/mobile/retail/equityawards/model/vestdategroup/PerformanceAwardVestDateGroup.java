package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceAwardVestDateGroup
 */
public class PerformanceAwardVestDateGroup implements Parcelable {
    public static final Creator<PerformanceAwardVestDateGroup> CREATOR = new PerformanceAwardVestDateGroupCreator();

    /**
     * Used by Gson.
     */
    public PerformanceAwardVestDateGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceAwardVestDateGroup(Parcel in) {
    }
}
