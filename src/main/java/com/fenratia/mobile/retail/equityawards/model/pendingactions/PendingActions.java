/*
 * Gathers the actions waiting on a user, ESPP enrollments and acceptable awards, together with a
 * pending flag and a timestamp. Gson fills it from JSON, and it travels between components as a
 * Parcelable whose write order and read order must match.
 */
package com.fenratia.mobile.retail.equityawards.model.pendingactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppParticipant;

public class PendingActions implements Parcelable {

    @SerializedName("enrollments")
    private EsppParticipant[] enrollments;
    @SerializedName("acceptableAwards")
    private AcceptableAwards acceptableAwards;
    @SerializedName("hasPendingItems")
    private boolean hasPendingItems;
    @SerializedName("timestamp")
    private String timestamp;

    public PendingActions() {
    }

    public EsppParticipant[] getEnrollments() {
        return enrollments;
    }

    public AcceptableAwards getAcceptableAwards() {
        return acceptableAwards;
    }

    public boolean getHasPendingItems() {
        return hasPendingItems;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.enrollments, flags);
        // writeParcelable stores the class name ahead of the data, so the nested awards object may
        // be null and is read back through that class's loader.
        dest.writeParcelable(this.acceptableAwards, flags);
        // True is written as the byte 1, and any non-zero byte reads back as true.
        dest.writeByte(this.hasPendingItems ? (byte) 1 : (byte) 0);
        dest.writeString(this.timestamp);
    }

    protected PendingActions(Parcel in) {
        this.enrollments = in.createTypedArray(EsppParticipant.CREATOR);
        // The class loader lets readParcelable find AcceptableAwards and its CREATOR from the
        // stored class name.
        this.acceptableAwards = in.readParcelable(AcceptableAwards.class.getClassLoader());
        this.hasPendingItems = in.readByte() != 0;
        this.timestamp = in.readString();
    }

    public static final Parcelable.Creator<PendingActions> CREATOR = new PendingActionsCreator();
}
