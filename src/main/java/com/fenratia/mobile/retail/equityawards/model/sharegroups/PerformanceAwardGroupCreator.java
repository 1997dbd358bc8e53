/*
 * Rebuilds a PerformanceAwardGroup from a Parcel through its protected constructor, and allocates
 * arrays of that type when a typed array is unparceled.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceAwardGroupCreator implements Parcelable.Creator<PerformanceAwardGroup> {
    @Override
    public PerformanceAwardGroup createFromParcel(Parcel source) {
        return new PerformanceAwardGroup(source);
    }

    @Override
    public PerformanceAwardGroup[] newArray(int size) {
        return new PerformanceAwardGroup[size];
    }
}
