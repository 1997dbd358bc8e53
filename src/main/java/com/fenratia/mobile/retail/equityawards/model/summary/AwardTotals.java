package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * AwardTotals
 */
public class AwardTotals implements Parcelable {
    public static final Creator<AwardTotals> CREATOR = new AwardTotalsCreator();

    /**
     * Used by Gson.
     */
    public AwardTotals() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AwardTotals(Parcel in) {
    }
}
