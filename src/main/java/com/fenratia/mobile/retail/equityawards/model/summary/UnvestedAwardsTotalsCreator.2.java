package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UnvestedAwardsTotals from a Parcel; its Parcel constructor must read fields in
 * writeToParcel's order.
 */
final class UnvestedAwardsTotalsCreator implements Parcelable.Creator<UnvestedAwardsTotals> {
    @Override // android.os.Parcelable.Creator
    public UnvestedAwardsTotals createFromParcel(Parcel inParcel) {
        return new UnvestedAwardsTotals(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public UnvestedAwardsTotals[] newArray(int size) {
        return new UnvestedAwardsTotals[size];
    }
}
