/*
 * Rebuilds CashVestingSchedule objects from a Parcel through the class's protected Parcel
 * constructor, and allocates arrays of them when a typed array is read.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class CashVestingScheduleCreator implements Parcelable.Creator<CashVestingSchedule> {
    @Override
    public CashVestingSchedule createFromParcel(Parcel source) {
        return new CashVestingSchedule(source);
    }

    @Override
    public CashVestingSchedule[] newArray(int size) {
        return new CashVestingSchedule[size];
    }
}
