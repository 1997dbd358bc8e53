/*
 * Android uses this factory to rebuild PerformanceAwardVestDate from a Parcel. createFromParcel
 * delegates every field read to the class's Parcel constructor, so the read order is defined
 * there, and newArray returns an all-null typed array of the requested length.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceAwardVestDateCreator implements Parcelable.Creator<PerformanceAwardVestDate> {
    @Override // android.os.Parcelable.Creator
    public PerformanceAwardVestDate createFromParcel(Parcel inParcel) {
        return new PerformanceAwardVestDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public PerformanceAwardVestDate[] newArray(int size) {
        return new PerformanceAwardVestDate[size];
    }
}
