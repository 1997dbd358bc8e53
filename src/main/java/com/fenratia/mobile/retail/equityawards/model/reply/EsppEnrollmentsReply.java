/*
 * Wraps the ESPP enrollments from the esppEnrollments JSON key in a ServiceResponse and makes the
 * reply Parcelable, so it can be passed between Android components.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppEnrollments;

public class EsppEnrollmentsReply extends ServiceResponse implements Parcelable {

    @SerializedName("esppEnrollments")
    private EsppEnrollments esppEnrollments;

    public EsppEnrollmentsReply(final EsppEnrollments esppEnrollments) {
        this.esppEnrollments = esppEnrollments;
    }

    public EsppEnrollments getEsppEnrollments() {
        return this.esppEnrollments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the enrollments object goes into the parcel, with its class name first, so the
        // Parcel constructor can restore it, or null, using the EsppEnrollments class loader.
        dest.writeParcelable(this.esppEnrollments, flags);
    }

    protected EsppEnrollmentsReply(Parcel in) {
        this.esppEnrollments = in.readParcelable(EsppEnrollments.class.getClassLoader());
    }

    public static final Parcelable.Creator<EsppEnrollmentsReply> CREATOR = new EsppEnrollmentsReplyCreator();
}
