package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * PerformanceStockUnit
 */
public class PerformanceStockUnit implements Parcelable {
    public static final Creator<PerformanceStockUnit> CREATOR = new PerformanceStockUnitCreator();

    /**
     * Used by Gson.
     */
    public PerformanceStockUnit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PerformanceStockUnit(Parcel in) {
    }
}
