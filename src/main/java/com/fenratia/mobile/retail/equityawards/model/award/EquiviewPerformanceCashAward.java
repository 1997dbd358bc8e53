package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EquiviewPerformanceCashAward
 */
public class EquiviewPerformanceCashAward implements Parcelable {
    public static final Creator<EquiviewPerformanceCashAward> CREATOR = new EquiviewPerformanceCashAwardCreator();

    /**
     * Used by Gson.
     */
    public EquiviewPerformanceCashAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EquiviewPerformanceCashAward(Parcel in) {
    }
}
