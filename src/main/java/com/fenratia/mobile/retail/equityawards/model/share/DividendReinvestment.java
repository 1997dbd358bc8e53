package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * DividendReinvestment
 */
public class DividendReinvestment implements Parcelable {
    public static final Creator<DividendReinvestment> CREATOR = new DividendReinvestmentCreator();

    /**
     * Used by Gson.
     */
    public DividendReinvestment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DividendReinvestment(Parcel in) {
    }
}
