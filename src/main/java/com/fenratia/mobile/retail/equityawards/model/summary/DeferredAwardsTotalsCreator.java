/*
 * Typed Parcel factory for DeferredAwardsTotals: createFromParcel calls the DeferredAwardsTotals
 * Parcel constructor, and newArray(n) returns a DeferredAwardsTotals array of n null entries, so
 * callers get typed results without casts.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class DeferredAwardsTotalsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public DeferredAwardsTotals buildFromParcel(final Parcel source) {
        return new DeferredAwardsTotals(source);
    }

    public DeferredAwardsTotals[] buildArray(final int size) {
        return new DeferredAwardsTotals[size];
    }
}
