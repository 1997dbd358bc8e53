package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * BuiltVestDate
 */
public class BuiltVestDate implements Parcelable {
    public static final Creator<BuiltVestDate> CREATOR = new BuiltVestDateCreator();

    /**
     * Used by Gson.
     */
    public BuiltVestDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected BuiltVestDate(Parcel in) {
    }
}
