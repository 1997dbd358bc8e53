/*
 * Holds one vesting of a grant as two strings, the vest date and the share count, filled by Gson
 * or by the two-argument constructor and carried as a Parcelable.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One vesting of a grant: the date and the number of shares.
 */
public class VestingSchedule implements Parcelable {
    public static final Creator<VestingSchedule> CREATOR = new VestingScheduleCreator();
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("numberOfShares")
    private String numberOfShares;

    /**
     * Used by Gson.
     */
    public VestingSchedule() {
    }

    public VestingSchedule(String vestDate, String numberOfShares) {
        this.vestDate = vestDate;
        this.numberOfShares = numberOfShares;
    }

    public String getVestDate() {
        return this.vestDate;
    }

    public String getNumberOfShares() {
        return this.numberOfShares;
    }

    /**
     * getLabel and getValue return the same two fields as getVestDate and getNumberOfShares, so
     * both pairs always give the same values.
     */
    public String getLabel() {
        return this.vestDate;
    }

    public String getValue() {
        return this.numberOfShares;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vestDate);
        // The share count stays a string, so nothing here parses it and any value the JSON holds
        // is passed on unchanged.
        dest.writeString(this.numberOfShares);
    }

    protected VestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        this.numberOfShares = in.readString();
    }
}
