/*
 * Typed Parcel factory for ShareTotals: createFromParcel calls the ShareTotals Parcel constructor,
 * and newArray(n) returns a ShareTotals array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTotalsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public ShareTotals buildFromParcel(final Parcel source) {
        return new ShareTotals(source);
    }

    public ShareTotals[] buildArray(final int size) {
        return new ShareTotals[size];
    }
}
