/*
 * Parcelable creator for PSVestingSchedule. It passes the parcel to that type's Parcel constructor
 * and returns null-filled arrays of any requested size.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class PSVestingScheduleCreator implements Parcelable.Creator<PSVestingSchedule> {
    @Override
    public PSVestingSchedule createFromParcel(Parcel source) {
        return new PSVestingSchedule(source);
    }

    @Override
    public PSVestingSchedule[] newArray(int size) {
        return new PSVestingSchedule[size];
    }
}
