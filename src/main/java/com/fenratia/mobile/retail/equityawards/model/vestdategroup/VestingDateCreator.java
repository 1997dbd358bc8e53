/*
 * Rebuilds VestingDate objects from a Parcel. createFromParcel delegates field reading to
 * VestingDate's Parcel constructor, and newArray allocates a typed array of the requested length
 * with null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class VestingDateCreator implements Parcelable.Creator<VestingDate> {
    @Override // android.os.Parcelable.Creator
    public VestingDate createFromParcel(Parcel inParcel) {
        return new VestingDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public VestingDate[] newArray(int size) {
        return new VestingDate[size];
    }
}
