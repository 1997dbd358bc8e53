/*
 * Parcel factory for StockOptionVestDate. createFromParcel builds one instance by handing the
 * Parcel to the class's Parcel constructor, and newArray returns a typed array of the requested
 * size with null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class StockOptionVestDateCreator implements Parcelable.Creator<StockOptionVestDate> {
    @Override // android.os.Parcelable.Creator
    public StockOptionVestDate createFromParcel(Parcel inParcel) {
        return new StockOptionVestDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public StockOptionVestDate[] newArray(int size) {
        return new StockOptionVestDate[size];
    }
}
