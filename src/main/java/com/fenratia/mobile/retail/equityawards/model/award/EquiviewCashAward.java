package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EquiviewCashAward
 */
public class EquiviewCashAward implements Parcelable {
    public static final Creator<EquiviewCashAward> CREATOR = new EquiviewCashAwardCreator();

    /**
     * Used by Gson.
     */
    public EquiviewCashAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EquiviewCashAward(Parcel in) {
    }
}
