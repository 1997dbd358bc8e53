/*
 * Rebuilds StockOption objects from a Parcel and allocates StockOption arrays, forwarding the
 * untyped interface calls to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class StockOptionCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public StockOption readFromParcel(Parcel in) {
        return new StockOption(in);
    }

    /**
     * Negative sizes throw NegativeArraySizeException before anything is allocated.
     */
    public StockOption[] allocateArray(int size) {
        return new StockOption[size];
    }
}
