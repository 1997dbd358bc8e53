/*
 * Creates PerformanceStockUnit objects from Parcel data and allocates arrays of them, with the
 * interface methods delegating to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockUnitCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public PerformanceStockUnit readFromParcel(Parcel in) {
        return new PerformanceStockUnit(in);
    }

    /**
     * Returns a null-filled array of exactly size slots.
     */
    public PerformanceStockUnit[] allocateArray(int size) {
        return new PerformanceStockUnit[size];
    }
}
