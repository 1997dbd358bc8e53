/*
 * Backs SingleDateEvent.CREATOR, which Events uses to read its typed arrays; createFromParcel and
 * newArray forward to helpers that call the protected Parcel constructor or allocate an array, so
 * newArray(2) gives two null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.events;

import android.os.Parcel;
import android.os.Parcelable;

final class SingleDateEventCreator implements Parcelable.Creator<SingleDateEvent> {
    @Override
    public SingleDateEvent createFromParcel(final Parcel source) {
        return createSingleDateEvent(source);
    }

    @Override
    public SingleDateEvent[] newArray(final int size) {
        return createSingleDateEventArray(size);
    }

    public SingleDateEvent createSingleDateEvent(final Parcel source) {
        return new SingleDateEvent(source);
    }

    public SingleDateEvent[] createSingleDateEventArray(final int size) {
        return new SingleDateEvent[size];
    }
}
