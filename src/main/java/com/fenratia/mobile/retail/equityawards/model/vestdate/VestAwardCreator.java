/*
 * Unparcels VestAward values. createFromParcel leaves all reading to VestAward's Parcel
 * constructor, and newArray supplies an empty typed array of the given length for Android to fill.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class VestAwardCreator implements Parcelable.Creator<VestAward> {
    @Override // android.os.Parcelable.Creator
    public VestAward createFromParcel(Parcel inParcel) {
        return new VestAward(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public VestAward[] newArray(int size) {
        return new VestAward[size];
    }
}
