/*
 * Parcel factory for CashAwardVestDateGroup. createFromParcel builds each group by passing the
 * Parcel to the group's Parcel constructor, and newArray allocates a typed array of the given
 * length whose slots start null.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class CashAwardVestDateGroupCreator implements Parcelable.Creator<CashAwardVestDateGroup> {
    @Override // android.os.Parcelable.Creator
    public CashAwardVestDateGroup createFromParcel(Parcel inParcel) {
        return new CashAwardVestDateGroup(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public CashAwardVestDateGroup[] newArray(int size) {
        return new CashAwardVestDateGroup[size];
    }
}
