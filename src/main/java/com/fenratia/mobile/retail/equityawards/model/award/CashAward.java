package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * CashAward
 */
public class CashAward implements Parcelable {
    public static final Creator<CashAward> CREATOR = new CashAwardCreator();

    /**
     * Used by Gson.
     */
    public CashAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CashAward(Parcel in) {
    }
}
