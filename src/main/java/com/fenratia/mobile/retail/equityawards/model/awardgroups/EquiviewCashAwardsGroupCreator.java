/*
 * Rebuilds EquiviewCashAwardsGroup objects from a Parcel for that class's CREATOR field,
 * forwarding the untyped interface methods to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewCashAwardsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Reads the awards array, then the unvested total, mirroring the group's writeToParcel.
     */
    public EquiviewCashAwardsGroup readFromParcel(Parcel in) {
        return new EquiviewCashAwardsGroup(in);
    }

    public EquiviewCashAwardsGroup[] allocateArray(int size) {
        return new EquiviewCashAwardsGroup[size];
    }
}
