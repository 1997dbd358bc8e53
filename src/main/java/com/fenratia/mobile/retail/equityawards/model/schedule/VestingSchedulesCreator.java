/*
 * Rebuilds VestingSchedules from a Parcel through its protected constructor, which reads the
 * future array before the past one, and allocates arrays of the type.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class VestingSchedulesCreator implements Parcelable.Creator<VestingSchedules> {
    @Override
    public VestingSchedules createFromParcel(Parcel source) {
        return new VestingSchedules(source);
    }

    @Override
    public VestingSchedules[] newArray(int size) {
        return new VestingSchedules[size];
    }
}
