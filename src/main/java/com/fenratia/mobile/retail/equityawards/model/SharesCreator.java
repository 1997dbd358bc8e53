/*
 * Creator assigned to Shares.CREATOR that passes unparcelling to the protected Shares Parcel
 * constructor and allocates null-filled Shares arrays of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SharesCreator implements Parcelable.Creator<Shares> {
    public Shares createFromParcel(Parcel source) {
        return createShares(source);
    }

    public Shares[] newArray(int size) {
        return newSharesArray(size);
    }

    public Shares createShares(Parcel parcel) {
        return new Shares(parcel);
    }

    public Shares[] newSharesArray(int size) {
        return new Shares[size];
    }
}
