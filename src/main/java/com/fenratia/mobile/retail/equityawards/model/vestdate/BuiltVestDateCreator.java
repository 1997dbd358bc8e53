/*
 * Lets Android rebuild BuiltVestDate values from a Parcel. createFromParcel hands the whole Parcel
 * to BuiltVestDate's Parcel constructor, which does all the field reading, and newArray returns a
 * typed array whose slots start null.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class BuiltVestDateCreator implements Parcelable.Creator<BuiltVestDate> {
    @Override // android.os.Parcelable.Creator
    public BuiltVestDate createFromParcel(Parcel inParcel) {
        return new BuiltVestDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public BuiltVestDate[] newArray(int size) {
        return new BuiltVestDate[size];
    }
}
