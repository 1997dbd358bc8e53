/*
 * Typed Parcel factory for Participant: createFromParcel builds a Participant through its Parcel
 * constructor, and newArray(n) returns a Participant array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class ParticipantCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public Participant buildFromParcel(final Parcel source) {
        return new Participant(source);
    }

    public Participant[] buildArray(final int size) {
        return new Participant[size];
    }
}
