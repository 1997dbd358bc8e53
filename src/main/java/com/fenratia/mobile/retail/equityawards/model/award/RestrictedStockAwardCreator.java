/*
 * Restores RestrictedStockAward objects and arrays of them from a Parcel, with each interface
 * method passing straight through to a typed helper.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockAwardCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Consumes the Parcel from its current read position.
     */
    public RestrictedStockAward readFromParcel(Parcel in) {
        return new RestrictedStockAward(in);
    }

    public RestrictedStockAward[] allocateArray(int size) {
        return new RestrictedStockAward[size];
    }
}
