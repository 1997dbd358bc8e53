/*
 * Parcelable creator for PerformanceAward. It hands the parcel to that type's Parcel constructor
 * and returns empty arrays of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceAwardCreator implements Parcelable.Creator<PerformanceAward> {

    @Override
    public PerformanceAward createFromParcel(Parcel source) {
        return new PerformanceAward(source);
    }

    @Override
    public PerformanceAward[] newArray(int size) {
        return new PerformanceAward[size];
    }
}
