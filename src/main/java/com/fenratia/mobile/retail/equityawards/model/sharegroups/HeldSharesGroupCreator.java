/*
 * Parcelable creator for HeldSharesGroup. It delegates to the protected Parcel constructor and
 * returns null-filled arrays for newArray.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

final class HeldSharesGroupCreator implements Parcelable.Creator<HeldSharesGroup> {
    @Override
    public HeldSharesGroup createFromParcel(Parcel source) {
        return new HeldSharesGroup(source);
    }

    @Override
    public HeldSharesGroup[] newArray(int size) {
        return new HeldSharesGroup[size];
    }
}
