/*
 * Lets EquiviewPerformanceCashAwardsGroup.CREATOR rebuild groups from a Parcel and allocate arrays
 * of them, the interface methods forwarding to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewPerformanceCashAwardsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Reads the awards array first and then the total, as the group wrote them.
     */
    public EquiviewPerformanceCashAwardsGroup readFromParcel(Parcel in) {
        return new EquiviewPerformanceCashAwardsGroup(in);
    }

    public EquiviewPerformanceCashAwardsGroup[] allocateArray(int size) {
        return new EquiviewPerformanceCashAwardsGroup[size];
    }
}
