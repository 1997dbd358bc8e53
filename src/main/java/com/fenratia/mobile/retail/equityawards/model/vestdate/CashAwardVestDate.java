package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * CashAwardVestDate
 */
public class CashAwardVestDate implements Parcelable {
    public static final Creator<CashAwardVestDate> CREATOR = new CashAwardVestDateCreator();

    /**
     * Used by Gson.
     */
    public CashAwardVestDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CashAwardVestDate(Parcel in) {
    }
}
