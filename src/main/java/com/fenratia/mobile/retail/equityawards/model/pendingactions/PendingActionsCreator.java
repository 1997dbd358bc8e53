/*
 * Backs PendingActions.CREATOR; createFromParcel and newArray forward to helpers that build an
 * instance through the protected Parcel constructor or allocate an empty array, so newArray(4)
 * gives four null slots.
 */
package com.fenratia.mobile.retail.equityawards.model.pendingactions;

import android.os.Parcel;
import android.os.Parcelable;

final class PendingActionsCreator implements Parcelable.Creator<PendingActions> {
    @Override
    public PendingActions createFromParcel(final Parcel source) {
        return createPendingActions(source);
    }

    @Override
    public PendingActions[] newArray(final int size) {
        return createPendingActionsArray(size);
    }

    public PendingActions createPendingActions(final Parcel source) {
        return new PendingActions(source);
    }

    public PendingActions[] createPendingActionsArray(final int size) {
        return new PendingActions[size];
    }
}
