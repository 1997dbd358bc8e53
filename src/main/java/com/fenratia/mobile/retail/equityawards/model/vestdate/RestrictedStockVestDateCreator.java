/*
 * Rebuilds RestrictedStockVestDate objects when Android unparcels them. createFromParcel passes
 * the Parcel unchanged to the class's Parcel constructor, and newArray allocates a
 * RestrictedStockVestDate array of the given size whose slots start null.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockVestDateCreator implements Parcelable.Creator<RestrictedStockVestDate> {
    @Override // android.os.Parcelable.Creator
    public RestrictedStockVestDate createFromParcel(Parcel inParcel) {
        return new RestrictedStockVestDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public RestrictedStockVestDate[] newArray(int size) {
        return new RestrictedStockVestDate[size];
    }
}
