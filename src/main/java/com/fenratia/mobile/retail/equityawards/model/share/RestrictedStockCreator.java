/*
 * Creates a RestrictedStock from a Parcel through its Parcel constructor, and allocates
 * null-filled RestrictedStock arrays on request.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockCreator implements Parcelable.Creator<RestrictedStock> {

    @Override
    public RestrictedStock createFromParcel(Parcel source) {
        return new RestrictedStock(source);
    }

    @Override
    public RestrictedStock[] newArray(int size) {
        return new RestrictedStock[size];
    }
}
