/*
 * Parcelable creator for DividendReinvestment. It delegates reading to that class's Parcel
 * constructor and returns a null-filled array for newArray.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;

final class DividendReinvestmentCreator implements Parcelable.Creator<DividendReinvestment> {

    @Override
    public DividendReinvestment createFromParcel(Parcel source) {
        return new DividendReinvestment(source);
    }

    @Override
    public DividendReinvestment[] newArray(int size) {
        return new DividendReinvestment[size];
    }
}
