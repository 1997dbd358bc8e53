/*
 * Typed Parcel factory for StockQuote: createFromParcel delegates to the StockQuote Parcel
 * constructor, and newArray(n) returns a StockQuote array of n null entries.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

final class StockQuoteCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.buildFromParcel(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.buildArray(size);
    }

    public StockQuote buildFromParcel(final Parcel source) {
        return new StockQuote(source);
    }

    public StockQuote[] buildArray(final int size) {
        return new StockQuote[size];
    }
}
