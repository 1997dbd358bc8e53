/*
 * Recreates StockAppreciationRight objects from a Parcel and provides arrays of that type, each
 * Parcelable.Creator method delegating to a typed helper.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class StockAppreciationRightCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * The Parcel constructor decides which fields are read.
     */
    public StockAppreciationRight readFromParcel(Parcel in) {
        return new StockAppreciationRight(in);
    }

    public StockAppreciationRight[] allocateArray(int size) {
        return new StockAppreciationRight[size];
    }
}
