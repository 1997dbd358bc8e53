package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * CashAwardVestDateGroup
 */
public class CashAwardVestDateGroup implements Parcelable {
    public static final Creator<CashAwardVestDateGroup> CREATOR = new CashAwardVestDateGroupCreator();

    /**
     * Used by Gson.
     */
    public CashAwardVestDateGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CashAwardVestDateGroup(Parcel in) {
    }
}
