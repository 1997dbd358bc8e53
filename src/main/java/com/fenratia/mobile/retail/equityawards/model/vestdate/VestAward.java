package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestAward
 */
public class VestAward implements Parcelable {
    public static final Creator<VestAward> CREATOR = new VestAwardCreator();

    /**
     * Used by Gson.
     */
    public VestAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestAward(Parcel in) {
    }
}
