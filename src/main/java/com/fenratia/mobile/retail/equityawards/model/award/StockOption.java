package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * StockOption
 */
public class StockOption implements Parcelable {
    public static final Creator<StockOption> CREATOR = new StockOptionCreator();

    /**
     * Used by Gson.
     */
    public StockOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StockOption(Parcel in) {
    }
}
