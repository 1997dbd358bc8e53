/*
 * Parcelable.Creator that rebuilds Awards objects from a Parcel through the Awards Parcel
 * constructor and allocates null-filled Awards arrays of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AwardsCreator implements Parcelable.Creator<Awards> {
    public Awards createFromParcel(Parcel source) {
        return createAwards(source);
    }

    public Awards[] newArray(int size) {
        return newAwardsArray(size);
    }

    public Awards createAwards(Parcel parcel) {
        return new Awards(parcel);
    }

    public Awards[] newAwardsArray(int size) {
        return new Awards[size];
    }
}
