/*
 * Creates a VestingSchedule from a Parcel through its Parcel constructor, and allocates
 * null-filled VestingSchedule arrays on request.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class VestingScheduleCreator implements Parcelable.Creator<VestingSchedule> {
    @Override
    public VestingSchedule createFromParcel(Parcel source) {
        return new VestingSchedule(source);
    }

    @Override
    public VestingSchedule[] newArray(int size) {
        return new VestingSchedule[size];
    }
}
