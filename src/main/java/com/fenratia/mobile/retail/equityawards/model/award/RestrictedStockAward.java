package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * RestrictedStockAward
 */
public class RestrictedStockAward implements Parcelable {
    public static final Creator<RestrictedStockAward> CREATOR = new RestrictedStockAwardCreator();

    /**
     * Used by Gson.
     */
    public RestrictedStockAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RestrictedStockAward(Parcel in) {
    }
}
