package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceStockAward
 */
public class PerformanceStockAward implements Parcelable {
    public static final Creator<PerformanceStockAward> CREATOR = new PerformanceStockAwardCreator();

    /**
     * Used by Gson.
     */
    public PerformanceStockAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceStockAward(Parcel in) {
    }
}
