package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * RestrictedStockVestDate
 */
public class RestrictedStockVestDate implements Parcelable {
    public static final Creator<RestrictedStockVestDate> CREATOR = new RestrictedStockVestDateCreator();

    /**
     * Used by Gson.
     */
    public RestrictedStockVestDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RestrictedStockVestDate(Parcel in) {
    }
}
