/*
 * Rebuilds a HeldShare from a Parcel through its Parcel constructor, and sizes null-filled
 * HeldShare arrays.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;

final class HeldShareCreator implements Parcelable.Creator<HeldShare> {

    @Override
    public HeldShare createFromParcel(Parcel source) {
        return new HeldShare(source);
    }

    @Override
    public HeldShare[] newArray(int size) {
        return new HeldShare[size];
    }
}
