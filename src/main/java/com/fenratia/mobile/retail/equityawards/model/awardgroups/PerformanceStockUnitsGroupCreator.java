/*
 * Restores PerformanceStockUnitsGroup objects from a Parcel and allocates arrays of them for the
 * group's CREATOR, forwarding to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockUnitsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Reads awards, unvested total and exercisable total in write order.
     */
    public PerformanceStockUnitsGroup readFromParcel(Parcel in) {
        return new PerformanceStockUnitsGroup(in);
    }

    public PerformanceStockUnitsGroup[] allocateArray(int size) {
        return new PerformanceStockUnitsGroup[size];
    }
}
