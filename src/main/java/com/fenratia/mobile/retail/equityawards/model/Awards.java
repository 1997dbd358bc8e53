package com.fenratia.mobile.retail.equityawards.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Awards
 */
public class Awards implements Parcelable {
    public static final Creator<Awards> CREATOR = new AwardsCreator();

    /**
     * Used by Gson.
     */
    public Awards() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Awards(Parcel in) {
    }
}
