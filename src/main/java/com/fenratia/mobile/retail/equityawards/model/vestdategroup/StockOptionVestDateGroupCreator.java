/*
 * Lets Android unparcel StockOptionVestDateGroup values. createFromParcel hands the Parcel to the
 * group's Parcel constructor for all field reading, and newArray allocates a typed array of the
 * given size with null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class StockOptionVestDateGroupCreator implements Parcelable.Creator<StockOptionVestDateGroup> {
    @Override // android.os.Parcelable.Creator
    public StockOptionVestDateGroup createFromParcel(Parcel inParcel) {
        return new StockOptionVestDateGroup(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public StockOptionVestDateGroup[] newArray(int size) {
        return new StockOptionVestDateGroup[size];
    }
}
