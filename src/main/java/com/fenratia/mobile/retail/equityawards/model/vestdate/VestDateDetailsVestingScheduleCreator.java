/*
 * Lets Android recreate VestDateDetailsVestingSchedule objects from a Parcel. createFromParcel
 * hands the Parcel to the class's Parcel constructor, which reads the fields in its own order, and
 * newArray returns a typed array of the requested size with null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;

final class VestDateDetailsVestingScheduleCreator implements Parcelable.Creator<VestDateDetailsVestingSchedule> {
    @Override // android.os.Parcelable.Creator
    public VestDateDetailsVestingSchedule createFromParcel(Parcel inParcel) {
        return new VestDateDetailsVestingSchedule(inParcel);
    }

    @Override // android.os.Parcelable.Creator
    public VestDateDetailsVestingSchedule[] newArray(int size) {
        return new VestDateDetailsVestingSchedule[size];
    }
}
