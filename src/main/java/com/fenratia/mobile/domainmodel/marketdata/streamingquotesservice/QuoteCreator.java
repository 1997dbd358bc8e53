/*
 * Rebuilds Quote objects from a Parcel through Quote's protected Parcel constructor, which reads
 * the fields in the order writeToParcel wrote them. Quote.CREATOR is an instance of this class.
 */
package com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class QuoteCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return createQuote(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createQuoteArray(size);
    }

    public Quote createQuote(Parcel in) {
        return new com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote(in);
    }

    public Quote[] createQuoteArray(int size) {
        return new com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote[size];
    }
}
