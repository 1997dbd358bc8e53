package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * StockOptionVestDateGroup
 */
public class StockOptionVestDateGroup implements Parcelable {
    public static final Creator<StockOptionVestDateGroup> CREATOR = new StockOptionVestDateGroupCreator();

    /**
     * Used by Gson.
     */
    public StockOptionVestDateGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StockOptionVestDateGroup(Parcel in) {
    }
}
