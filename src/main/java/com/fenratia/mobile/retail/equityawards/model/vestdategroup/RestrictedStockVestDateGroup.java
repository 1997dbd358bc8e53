/*
 * Holds one group of restricted stock vest dates, made of a name, a label and the dates
 * themselves, and carries that group across Android Parcels. Both constructors fill the same three
 * fields. Several accessors expose each field under different names: the label also serves as the
 * total value, and the name also serves as the total detail.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenratia.mobile.retail.equityawards.model.vestdate.RestrictedStockVestDate;

public class RestrictedStockVestDateGroup implements Parcelable {
    public static final Parcelable.Creator<RestrictedStockVestDateGroup> CREATOR = new RestrictedStockVestDateGroupCreator();
    private String groupLabel;
    private String groupName;
    private RestrictedStockVestDate[] vestDates;

    /**
     * Name comes before label here; swapping the arguments would also swap what getTotalValue and
     * getTotalDetail report.
     */
    public RestrictedStockVestDateGroup(String groupName, String groupLabel, RestrictedStockVestDate[] vestDates) {
        this.groupName = groupName;
        this.groupLabel = groupLabel;
        this.vestDates = vestDates;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupLabel() {
        return this.groupLabel;
    }

    /**
     * getVestDates, getEntries and getItems all return the same array reference held in vestDates,
     * so a change to its elements shows through every accessor.
     */
    public RestrictedStockVestDate[] getVestDates() {
        return this.vestDates;
    }

    public RestrictedStockVestDate[] getEntries() {
        return this.vestDates;
    }

    /**
     * The group's total, which the builder passes in the label slot.
     */
    public String getTotalValue() {
        return this.groupLabel;
    }

    public String getTotalDetail() {
        return this.groupName;
    }

    public RestrictedStockVestDate[] getItems() {
        return vestDates;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order (name, label, then the
        // typed array), or the fields come back shifted.
        dest.writeString(this.groupName);
        dest.writeString(this.groupLabel);
        dest.writeTypedArray(this.vestDates, 0);
    }

    protected RestrictedStockVestDateGroup(Parcel in) {
        this.groupName = in.readString();
        this.groupLabel = in.readString();
        // createTypedArray returns null when a null array was written, so vestDates can be null
        // after unparceling.
        this.vestDates = in.createTypedArray(RestrictedStockVestDate.CREATOR);
    }
}
