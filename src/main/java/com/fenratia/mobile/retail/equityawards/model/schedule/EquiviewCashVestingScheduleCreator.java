/*
 * Parcelable creator for EquiviewCashVestingSchedule. createFromParcel leaves all field reading to
 * that class's Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewCashVestingScheduleCreator implements Parcelable.Creator<EquiviewCashVestingSchedule> {
    @Override
    public EquiviewCashVestingSchedule createFromParcel(Parcel source) {
        return new EquiviewCashVestingSchedule(source);
    }

    @Override
    public EquiviewCashVestingSchedule[] newArray(int size) {
        return new EquiviewCashVestingSchedule[size];
    }
}
