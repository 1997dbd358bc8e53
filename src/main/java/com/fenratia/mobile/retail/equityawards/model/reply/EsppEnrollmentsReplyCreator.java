/*
 * Rebuilds EsppEnrollmentsReply for its CREATOR field; createFromParcel and newArray do no work of
 * their own and pass to public helpers, which either allocate an array or call the protected
 * Parcel constructor, reachable here because both classes share a package.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import android.os.Parcel;
import android.os.Parcelable;

final class EsppEnrollmentsReplyCreator implements Parcelable.Creator<EsppEnrollmentsReply>{
    @Override
    public EsppEnrollmentsReply createFromParcel(final Parcel source) {
        return createEsppEnrollmentsReply(source);
    }

    @Override
    public EsppEnrollmentsReply[] newArray(final int size) {
        return createEsppEnrollmentsReplyArray(size);
    }

    public EsppEnrollmentsReply createEsppEnrollmentsReply(final Parcel source) {
        return new EsppEnrollmentsReply(source);
    }

    public EsppEnrollmentsReply[] createEsppEnrollmentsReplyArray(final int size) {
        return new EsppEnrollmentsReply[size];
    }
}
