/*
 * Rebuilds PerformanceStockAwardsGroup objects from a Parcel and allocates arrays of them for the
 * group's CREATOR, via two typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceStockAwardsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Field order is fixed by the group's Parcel constructor: awards, unvested, exercisable.
     */
    public PerformanceStockAwardsGroup readFromParcel(Parcel in) {
        return new PerformanceStockAwardsGroup(in);
    }

    public PerformanceStockAwardsGroup[] allocateArray(int size) {
        return new PerformanceStockAwardsGroup[size];
    }
}
