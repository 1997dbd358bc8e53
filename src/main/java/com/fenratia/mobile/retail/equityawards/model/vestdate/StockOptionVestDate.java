package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * StockOptionVestDate
 */
public class StockOptionVestDate implements Parcelable {
    public static final Creator<StockOptionVestDate> CREATOR = new StockOptionVestDateCreator();

    /**
     * Used by Gson.
     */
    public StockOptionVestDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StockOptionVestDate(Parcel in) {
    }
}
