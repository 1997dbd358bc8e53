/*
 * Rebuilds EquiviewCashAward objects from a Parcel and allocates typed arrays of them, each
 * interface method forwarding to a typed public helper.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewCashAwardCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public EquiviewCashAward readFromParcel(Parcel in) {
        return new EquiviewCashAward(in);
    }

    /**
     * A negative size throws NegativeArraySizeException.
     */
    public EquiviewCashAward[] allocateArray(int size) {
        return new EquiviewCashAward[size];
    }
}
