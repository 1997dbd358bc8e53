/*
 * Groups the CashAwardVestDate entries of one vest date with two strings, filled by Gson from JSON
 * and carried between components as a Parcel. Display code reads groupName through getTotalDetail
 * and groupLabel through getTotalValue, and it reads the one stored entry array through three
 * interchangeable getters. The Parcel write and read paths handle the two strings and then the
 * array, in that order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.vestdate.CashAwardVestDate;
import com.google.gson.annotations.SerializedName;

/**
 * The CashAwardVestDate entries of one vest date, with the group's name and total.
 */
public class CashAwardVestDateGroup implements Parcelable {
    /**
     * Android looks this up by name when unparcelling groups.
     */
    public static final Creator<CashAwardVestDateGroup> CREATOR = new CashAwardVestDateGroupCreator();
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupLabel")
    private String groupLabel;
    @SerializedName("vestDates")
    private CashAwardVestDate[] vestDates;

    /**
     * Used by Gson.
     */
    public CashAwardVestDateGroup() {
    }

    public CashAwardVestDateGroup(String groupName, String groupLabel, CashAwardVestDate[] vestDates) {
        this.groupName = groupName;
        this.groupLabel = groupLabel;
        this.vestDates = vestDates;
    }

    /**
     * Returns groupName, the first serialized string, under the name that total-row code asks for.
     */
    public String getTotalDetail() {
        return this.groupName;
    }

    /**
     * Returns groupLabel, not a separate total field.
     */
    public String getTotalValue() {
        return this.groupLabel;
    }

    public CashAwardVestDate[] getVestDates() {
        return this.vestDates;
    }

    /**
     * getVestDates, getItems and getEntries all return the same stored array, not copies.
     */
    public CashAwardVestDate[] getItems() {
        return this.vestDates;
    }

    public CashAwardVestDate[] getEntries() {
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
        // Each CashAwardVestDate is written through its own writeToParcel; a null array is written
        // as -1 and reads back as null.
        dest.writeTypedArray(this.vestDates, 0);
    }

    protected CashAwardVestDateGroup(Parcel in) {
        this.groupName = in.readString();
        this.groupLabel = in.readString();
        // Rebuilds each entry with CashAwardVestDate's CREATOR, after the two strings read in
        // their written order.
        this.vestDates = in.createTypedArray(CashAwardVestDate.CREATOR);
    }
}
