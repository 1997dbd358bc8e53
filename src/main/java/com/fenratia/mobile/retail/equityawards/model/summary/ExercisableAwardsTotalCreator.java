/*
 * Typed Parcel factory for ExercisableAwardsTotal: createFromParcel delegates to the
 * ExercisableAwardsTotal Parcel constructor, and newArray(n) returns an ExercisableAwardsTotal
 * array of n null entries for the framework to fill.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class ExercisableAwardsTotalCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public ExercisableAwardsTotal buildFromParcel(final Parcel source) {
        return new ExercisableAwardsTotal(source);
    }

    public ExercisableAwardsTotal[] buildArray(final int size) {
        return new ExercisableAwardsTotal[size];
    }
}
