/*
 * Backs PerformanceStockOptionsGroup.CREATOR, rebuilding groups from a Parcel and allocating group
 * arrays through typed helpers the interface methods forward to.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockOptionsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public PerformanceStockOptionsGroup readFromParcel(Parcel in) {
        return new PerformanceStockOptionsGroup(in);
    }

    /**
     * Returns size null slots; a negative size throws.
     */
    public PerformanceStockOptionsGroup[] allocateArray(int size) {
        return new PerformanceStockOptionsGroup[size];
    }
}
