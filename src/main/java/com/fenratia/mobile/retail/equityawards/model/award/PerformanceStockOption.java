package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceStockOption
 */
public class PerformanceStockOption implements Parcelable {
    public static final Creator<PerformanceStockOption> CREATOR = new PerformanceStockOptionCreator();

    /**
     * Used by Gson.
     */
    public PerformanceStockOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceStockOption(Parcel in) {
    }
}
