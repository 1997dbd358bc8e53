/*
 * Typed Parcel factory for UnvestedAwardsTotals: createFromParcel calls the UnvestedAwardsTotals
 * Parcel constructor, and newArray(n) returns an UnvestedAwardsTotals array of n null entries for
 * the framework to fill.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class UnvestedAwardsTotalsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public UnvestedAwardsTotals buildFromParcel(final Parcel source) {
        return new UnvestedAwardsTotals(source);
    }

    public UnvestedAwardsTotals[] buildArray(final int size) {
        return new UnvestedAwardsTotals[size];
    }
}
