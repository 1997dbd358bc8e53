/*
 * Holds one group of stock option vest dates, filled by Gson from the "groupName", "groupLabel"
 * and "vestDates" keys or by the three-argument constructor. As a Parcelable it writes the name,
 * the label and then the typed array, and the Parcel constructor reads them back in that same
 * order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.vestdate.StockOptionVestDate;
import com.google.gson.annotations.SerializedName;

/**
 * The StockOptionVestDate entries of one vest date, with the group's name and total.
 */
public class StockOptionVestDateGroup implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this public static CREATOR field.
     */
    public static final Creator<StockOptionVestDateGroup> CREATOR = new StockOptionVestDateGroupCreator();
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupLabel")
    private String groupLabel;
    @SerializedName("vestDates")
    private StockOptionVestDate[] vestDates;

    /**
     * Used by Gson.
     */
    public StockOptionVestDateGroup() {
    }

    public StockOptionVestDateGroup(String groupName, String groupLabel, StockOptionVestDate[] vestDates) {
        this.groupName = groupName;
        this.groupLabel = groupLabel;
        this.vestDates = vestDates;
    }

    /**
     * Gives back groupName unchanged; nothing is summed here.
     */
    public String getTotalDetail() {
        return this.groupName;
    }

    /**
     * Gives back groupLabel unchanged.
     */
    public String getTotalValue() {
        return this.groupLabel;
    }

    public StockOptionVestDate[] getVestDates() {
        return this.vestDates;
    }

    /**
     * Same array as getVestDates and getEntries; changing an element through one getter is seen
     * through the others.
     */
    public StockOptionVestDate[] getItems() {
        return this.vestDates;
    }

    public StockOptionVestDate[] getEntries() {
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
        dest.writeTypedArray(this.vestDates, 0);
    }

    /**
     * Must read in the write order of writeToParcel; a reordering on one side shifts every later
     * field.
     */
    protected StockOptionVestDateGroup(Parcel in) {
        this.groupName = in.readString();
        this.groupLabel = in.readString();
        this.vestDates = in.createTypedArray(StockOptionVestDate.CREATOR);
    }
}
