package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * VestingScheduleHeroTile
 */
public class VestingScheduleHeroTile implements Parcelable {
    public static final Creator<VestingScheduleHeroTile> CREATOR = new VestingScheduleHeroTileCreator();

    /**
     * Used by Gson.
     */
    public VestingScheduleHeroTile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected VestingScheduleHeroTile(Parcel in) {
    }
}
