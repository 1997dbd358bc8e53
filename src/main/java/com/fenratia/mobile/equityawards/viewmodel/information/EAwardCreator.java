/*
 * Rebuilds EAward objects from a Parcel through EAward's protected Parcel constructor and
 * allocates EAward arrays for EAward.CREATOR.
 */
package com.fenratia.mobile.equityawards.viewmodel.information;

import android.os.Parcel;
import android.os.Parcelable;

final class EAwardCreator implements Parcelable.Creator<EAward> {

    @Override
    public EAward createFromParcel(Parcel source) {
        return new EAward(source);
    }

    @Override
    public EAward[] newArray(int size) {
        return new EAward[size];
    }

}
