/*
 * Parcelable factory that VestDateDetails' CREATOR field uses. createFromParcel calls the
 * protected Parcel constructor, which reads vesting dates, awards and timestamp in order, and
 * newArray returns an all-null typed array.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;

final class VestDateDetailsCreator implements Parcelable.Creator<VestDateDetails> {
    @Override // android.os.Parcelable.Creator
    public VestDateDetails createFromParcel(Parcel inParcel) {
        return new VestDateDetails(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public VestDateDetails[] newArray(int size) {
        return new VestDateDetails[size];
    }
}
