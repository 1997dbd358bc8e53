/*
 * Parcel factory that RestrictedStockVestDateGroup's CREATOR field uses. createFromParcel calls
 * the group's protected Parcel constructor, which reads name, label and vest dates in order, and
 * newArray returns a typed array whose slots start null.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockVestDateGroupCreator implements Parcelable.Creator<RestrictedStockVestDateGroup> {
    @Override // android.os.Parcelable.Creator
    public RestrictedStockVestDateGroup createFromParcel(Parcel inParcel) {
        return new RestrictedStockVestDateGroup(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public RestrictedStockVestDateGroup[] newArray(int size) {
        return new RestrictedStockVestDateGroup[size];
    }
}
