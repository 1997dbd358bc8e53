/*
 * Rebuilds RestrictedStockUnit objects from a Parcel and allocates arrays for them; the interface
 * methods only forward to the typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockUnitCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    public RestrictedStockUnit readFromParcel(Parcel in) {
        return new RestrictedStockUnit(in);
    }

    /**
     * A size of zero yields an empty array.
     */
    public RestrictedStockUnit[] allocateArray(int size) {
        return new RestrictedStockUnit[size];
    }
}
