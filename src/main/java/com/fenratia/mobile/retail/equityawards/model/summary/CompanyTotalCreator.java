/*
 * Typed Parcel factory for CompanyTotal: createFromParcel delegates to the CompanyTotal Parcel
 * constructor, and newArray(n) returns a CompanyTotal array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class CompanyTotalCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public CompanyTotal buildFromParcel(final Parcel source) {
        return new CompanyTotal(source);
    }

    public CompanyTotal[] buildArray(final int size) {
        return new CompanyTotal[size];
    }
}
