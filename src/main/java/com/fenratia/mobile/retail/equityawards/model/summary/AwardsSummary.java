package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * AwardsSummary
 */
public class AwardsSummary implements Parcelable {
    public static final Creator<AwardsSummary> CREATOR = new AwardsSummaryCreator();

    /**
     * Used by Gson.
     */
    public AwardsSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AwardsSummary(Parcel in) {
    }
}
