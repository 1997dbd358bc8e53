package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * StockAppreciationRight
 */
public class StockAppreciationRight implements Parcelable {
    public static final Creator<StockAppreciationRight> CREATOR = new StockAppreciationRightCreator();

    /**
     * Used by Gson.
     */
    public StockAppreciationRight() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StockAppreciationRight(Parcel in) {
    }
}
