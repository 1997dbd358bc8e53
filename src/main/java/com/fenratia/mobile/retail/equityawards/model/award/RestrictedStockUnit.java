package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * RestrictedStockUnit
 */
public class RestrictedStockUnit implements Parcelable {
    public static final Creator<RestrictedStockUnit> CREATOR = new RestrictedStockUnitCreator();

    /**
     * Used by Gson.
     */
    public RestrictedStockUnit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RestrictedStockUnit(Parcel in) {
    }
}
