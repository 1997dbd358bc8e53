package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * HeldShare
 */
public class HeldShare implements Parcelable {
    public static final Creator<HeldShare> CREATOR = new HeldShareCreator();

    /**
     * Used by Gson.
     */
    public HeldShare() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected HeldShare(Parcel in) {
    }
}
