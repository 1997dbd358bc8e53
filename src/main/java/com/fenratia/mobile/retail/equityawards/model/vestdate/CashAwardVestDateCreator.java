/*
 * Parcelable factory for CashAwardVestDate. Each createFromParcel call builds one instance by
 * passing the Parcel to the class's Parcel constructor, and newArray allocates a typed array of
 * the given size with null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class CashAwardVestDateCreator implements Parcelable.Creator<CashAwardVestDate> {
    @Override // android.os.Parcelable.Creator
    public CashAwardVestDate createFromParcel(Parcel inParcel) {
        return new CashAwardVestDate(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public CashAwardVestDate[] newArray(int size) {
        return new CashAwardVestDate[size];
    }
}
