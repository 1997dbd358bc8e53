/*
 * Holds one group of performance award vest dates, filled by Gson from the "groupName",
 * "groupLabel" and "vestDates" keys or by the three-argument constructor. It travels between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor handle the name,
 * then the label, then the typed array, and both must keep that order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.vestdate.PerformanceAwardVestDate;
import com.google.gson.annotations.SerializedName;

/**
 * The PerformanceAwardVestDate entries of one vest date, with the group's name and total.
 */
public class PerformanceAwardVestDateGroup implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild this type from a Parcel.
     */
    public static final Creator<PerformanceAwardVestDateGroup> CREATOR = new PerformanceAwardVestDateGroupCreator();
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupLabel")
    private String groupLabel;
    @SerializedName("vestDates")
    private PerformanceAwardVestDate[] vestDates;

    /**
     * Used by Gson.
     */
    public PerformanceAwardVestDateGroup() {
    }

    public PerformanceAwardVestDateGroup(String groupName, String groupLabel, PerformanceAwardVestDate[] vestDates) {
        this.groupName = groupName;
        this.groupLabel = groupLabel;
        this.vestDates = vestDates;
    }

    /**
     * Returns groupName as it stands; no total is computed here.
     */
    public String getTotalDetail() {
        return this.groupName;
    }

    /**
     * Returns groupLabel, not a value derived from the entries.
     */
    public String getTotalValue() {
        return this.groupLabel;
    }

    public PerformanceAwardVestDate[] getVestDates() {
        return this.vestDates;
    }

    /**
     * getVestDates, getItems and getEntries all hand back the same stored array, not a copy.
     */
    public PerformanceAwardVestDate[] getItems() {
        return this.vestDates;
    }

    public PerformanceAwardVestDate[] getEntries() {
        return this.vestDates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.groupLabel);
        // Each element is written through its own writeToParcel; a null array is written as a null
        // marker and read back as null.
        dest.writeTypedArray(this.vestDates, 0);
    }

    protected PerformanceAwardVestDateGroup(Parcel in) {
        this.groupName = in.readString();
        this.groupLabel = in.readString();
        this.vestDates = in.createTypedArray(PerformanceAwardVestDate.CREATOR);
    }
}
