/*
 * Turns Parcel data back into EquiviewPerformanceCashAward objects and makes arrays for them;
 * createFromParcel and newArray only forward to the typed helpers below.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

final class EquiviewPerformanceCashAwardCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }

    /**
     * All field reading happens in the award's Parcel constructor.
     */
    public EquiviewPerformanceCashAward readFromParcel(Parcel in) {
        return new EquiviewPerformanceCashAward(in);
    }

    public EquiviewPerformanceCashAward[] allocateArray(int size) {
        return new EquiviewPerformanceCashAward[size];
    }
}
