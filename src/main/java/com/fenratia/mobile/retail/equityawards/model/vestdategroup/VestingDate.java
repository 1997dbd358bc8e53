package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestingDate
 */
public class VestingDate implements Parcelable {
    public static final Creator<VestingDate> CREATOR = new VestingDateCreator();

    /**
     * Used by Gson.
     */
    public VestingDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestingDate(Parcel in) {
    }
}
