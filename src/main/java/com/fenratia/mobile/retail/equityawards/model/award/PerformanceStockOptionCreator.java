/*
 * Rebuilds PerformanceStockOption objects from a Parcel; the untyped interface methods forward to
 * readFromParcel and allocateArray, which return the concrete type.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockOptionCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Reads in whatever order the option's Parcel constructor defines.
     */
    public PerformanceStockOption readFromParcel(Parcel in) {
        return new PerformanceStockOption(in);
    }

    public PerformanceStockOption[] allocateArray(int size) {
        return new PerformanceStockOption[size];
    }
}
