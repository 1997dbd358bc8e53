/*
 * Supplies AcceptableAwards.CREATOR, which readParcelable in PendingActions looks up;
 * createFromParcel and newArray pass straight through to helpers that call the protected Parcel
 * constructor or allocate an array of nulls.
 */
package com.fenratia.mobile.retail.equityawards.model.pendingactions;

import android.os.Parcel;
import android.os.Parcelable;

final class AcceptableAwardsCreator implements Parcelable.Creator<AcceptableAwards> {
    @Override
    public AcceptableAwards createFromParcel(final Parcel source) {
        return createAcceptableAwards(source);
    }

    @Override
    public AcceptableAwards[] newArray(final int size) {
        return createAcceptableAwardsArray(size);
    }

    public AcceptableAwards createAcceptableAwards(final Parcel source) {
        return new AcceptableAwards(source);
    }

    public AcceptableAwards[] createAcceptableAwardsArray(final int size) {
        return new AcceptableAwards[size];
    }
}
