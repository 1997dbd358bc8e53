package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * RestrictedStock
 */
public class RestrictedStock implements Parcelable {
    public static final Creator<RestrictedStock> CREATOR = new RestrictedStockCreator();

    /**
     * Used by Gson.
     */
    public RestrictedStock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RestrictedStock(Parcel in) {
    }
}
