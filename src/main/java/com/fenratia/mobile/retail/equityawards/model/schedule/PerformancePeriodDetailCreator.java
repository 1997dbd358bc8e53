/*
 * Turns a Parcel back into a PerformancePeriodDetail by calling its Parcel constructor, and
 * supplies empty arrays of that type when a parcel holds a typed array.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformancePeriodDetailCreator implements Parcelable.Creator<PerformancePeriodDetail> {

    @Override
    public PerformancePeriodDetail createFromParcel(Parcel source) {
        return new PerformancePeriodDetail(source);
    }

    @Override
    public PerformancePeriodDetail[] newArray(int size) {
        return new PerformancePeriodDetail[size];
    }
}
