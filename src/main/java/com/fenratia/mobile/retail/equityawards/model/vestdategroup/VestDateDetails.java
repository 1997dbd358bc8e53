/*
 * Models vest date details that Gson fills from the awards, timestamp and vestingDates JSON keys,
 * and that can be passed between Android components as a Parcel. It holds arrays of vesting dates
 * and awards plus a timestamp string, and exposes them through getters only.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.vestdate.VestDateAward;

public class VestDateDetails implements Parcelable {
    public static final Parcelable.Creator<VestDateDetails> CREATOR = new VestDateDetailsCreator();
    @SerializedName("awards")
    private VestDateAward[] awards;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("vestingDates")
    private VestingDate[] vestingDates;

    public VestDateDetails(VestingDate[] vestingDates, VestDateAward[] awards, String timestamp) {
        this.vestingDates = vestingDates;
        this.awards = awards;
        this.timestamp = timestamp;
    }

    public VestingDate[] getVestingDates() {
        return this.vestingDates;
    }

    public VestDateAward[] getAwards() {
        return this.awards;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Writes vestingDates, awards and timestamp in that order; the Parcel constructor reads
        // them back in the same order, so the two must change together.
        dest.writeTypedArray(this.vestingDates, 0);
        dest.writeTypedArray(this.awards, 0);
        dest.writeString(this.timestamp);
    }

    protected VestDateDetails(Parcel in) {
        // createTypedArray returns null for an array written as null, so either array field can be
        // null after unparceling.
        this.vestingDates = in.createTypedArray(VestingDate.CREATOR);
        this.awards = in.createTypedArray(VestDateAward.CREATOR);
        this.timestamp = in.readString();
    }
}
