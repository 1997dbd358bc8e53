/*
 * Rebuilds Events from a parcel for Events.CREATOR; createFromParcel and newArray only delegate to
 * the public helpers, which call the protected Parcel constructor from within the same package.
 */
package com.fenratia.mobile.retail.equityawards.model.events;

import android.os.Parcel;
import android.os.Parcelable;

final class EventsCreator implements Parcelable.Creator<Events> {
    @Override
    public Events createFromParcel(final Parcel source) {
        return createEvents(source);
    }

    @Override
    public Events[] newArray(final int size) {
        return createEventsArray(size);
    }

    public Events createEvents(final Parcel source) {
        return new Events(source);
    }

    public Events[] createEventsArray(final int size) {
        return new Events[size];
    }
}
