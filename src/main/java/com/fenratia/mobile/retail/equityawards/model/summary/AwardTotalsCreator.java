/*
 * Rebuilds AwardTotals objects from a Parcel and allocates AwardTotals arrays; the raw Creator
 * methods only delegate to the typed builders, so newArray(3) returns an AwardTotals array of
 * three null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class AwardTotalsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public AwardTotals buildFromParcel(final Parcel source) {
        return new AwardTotals(source);
    }

    public AwardTotals[] buildArray(final int size) {
        return new AwardTotals[size];
    }
}
