package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestDateAward
 */
public class VestDateAward implements Parcelable {
    public static final Creator<VestDateAward> CREATOR = new VestDateAwardCreator();

    /**
     * Used by Gson.
     */
    public VestDateAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestDateAward(Parcel in) {
    }
}
