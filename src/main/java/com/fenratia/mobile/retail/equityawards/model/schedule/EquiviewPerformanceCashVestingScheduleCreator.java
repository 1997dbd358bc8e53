/*
 * Rebuilds EquiviewPerformanceCashVestingSchedule from a Parcel through its Parcel constructor,
 * which must read values in the order the matching writeToParcel wrote them. newArray sizes arrays
 * for typed-array reads.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewPerformanceCashVestingScheduleCreator implements Parcelable.Creator<EquiviewPerformanceCashVestingSchedule> {
    @Override
    public EquiviewPerformanceCashVestingSchedule createFromParcel(Parcel source) {
        return new EquiviewPerformanceCashVestingSchedule(source);
    }

    @Override
    public EquiviewPerformanceCashVestingSchedule[] newArray(int size) {
        return new EquiviewPerformanceCashVestingSchedule[size];
    }
}
