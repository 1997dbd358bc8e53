/*
 * Typed Parcel factory for Customer: createFromParcel builds a Customer through its Parcel
 * constructor, and newArray(n) returns a Customer array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomerCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public Customer buildFromParcel(final Parcel source) {
        return new Customer(source);
    }

    public Customer[] buildArray(final int size) {
        return new Customer[size];
    }
}
