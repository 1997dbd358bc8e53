/*
 * Parcelable factory for VestDateAward. createFromParcel delegates field reading to the class's
 * Parcel constructor, and newArray allocates a VestDateAward array of the given size whose slots
 * start null.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class VestDateAwardCreator implements Parcelable.Creator<VestDateAward> {
    @Override // android.os.Parcelable.Creator
    public VestDateAward createFromParcel(Parcel inParcel) {
        return new VestDateAward(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public VestDateAward[] newArray(int size) {
        return new VestDateAward[size];
    }
}
