/*
 * Backs RestrictedStockAwardsGroup.CREATOR: rebuilds a group from a Parcel and allocates group
 * arrays, with the interface methods forwarding to typed helpers.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockAwardsGroupCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * Reads the awards array and both totals in write order.
     */
    public RestrictedStockAwardsGroup readFromParcel(Parcel in) {
        return new RestrictedStockAwardsGroup(in);
    }

    public RestrictedStockAwardsGroup[] allocateArray(int size) {
        return new RestrictedStockAwardsGroup[size];
    }
}
