/*
 * Restores PerformanceStockAward objects from a Parcel and sizes arrays of them for the platform,
 * through two typed helpers the interface methods call.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockAwardCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public PerformanceStockAward readFromParcel(Parcel in) {
        return new PerformanceStockAward(in);
    }

    /**
     * Slots start null until the caller fills them.
     */
    public PerformanceStockAward[] allocateArray(int size) {
        return new PerformanceStockAward[size];
    }
}
