/*
 * Creates a DeferralSchedule by handing the parcel to its Parcel constructor, and allocates
 * null-filled arrays of that type on request.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class DeferralScheduleCreator implements Parcelable.Creator<DeferralSchedule> {
    @Override
    public DeferralSchedule createFromParcel(Parcel source) {
        return new DeferralSchedule(source);
    }

    @Override
    public DeferralSchedule[] newArray(int size) {
        return new DeferralSchedule[size];
    }
}
