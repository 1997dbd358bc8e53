/*
 * Creates a RestrictedStockGroup from a Parcel by calling its protected Parcel constructor, and
 * supplies null-filled arrays of the group type.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockGroupCreator implements Parcelable.Creator<RestrictedStockGroup> {
    @Override
    public RestrictedStockGroup createFromParcel(Parcel source) {
        return new RestrictedStockGroup(source);
    }

    @Override
    public RestrictedStockGroup[] newArray(int size) {
        return new RestrictedStockGroup[size];
    }
}
