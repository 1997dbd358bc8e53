/*
 * Parcel factory for AwardsSummary: createFromParcel hands the Parcel to the AwardsSummary Parcel
 * constructor, and newArray allocates a typed AwardsSummary array whose slots all start null,
 * through builders callers can use without casts.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class AwardsSummaryCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public AwardsSummary buildFromParcel(final Parcel source) {
        return new AwardsSummary(source);
    }

    public AwardsSummary[] buildArray(final int size) {
        return new AwardsSummary[size];
    }
}
