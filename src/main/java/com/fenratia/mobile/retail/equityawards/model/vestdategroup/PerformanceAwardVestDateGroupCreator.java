/*
 * Rebuilds PerformanceAwardVestDateGroup values during Android unparceling. createFromParcel
 * leaves every field read to the group's Parcel constructor, so the wire order is defined there,
 * and newArray returns an all-null typed array of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceAwardVestDateGroupCreator implements Parcelable.Creator<PerformanceAwardVestDateGroup> {
    @Override // android.os.Parcelable.Creator
    public PerformanceAwardVestDateGroup createFromParcel(Parcel inParcel) {
        return new PerformanceAwardVestDateGroup(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public PerformanceAwardVestDateGroup[] newArray(int size) {
        return new PerformanceAwardVestDateGroup[size];
    }
}
