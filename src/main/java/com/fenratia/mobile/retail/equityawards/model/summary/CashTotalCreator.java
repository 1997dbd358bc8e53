/*
 * Typed Parcel factory for CashTotal, used through the CREATOR field: createFromParcel calls the
 * CashTotal Parcel constructor, and newArray(n) returns a CashTotal array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class CashTotalCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public CashTotal buildFromParcel(final Parcel source) {
        return new CashTotal(source);
    }

    public CashTotal[] buildArray(final int size) {
        return new CashTotal[size];
    }
}
