/*
 * Holds the stock awards events that Gson reads from JSON: arrays of dated events for today and
 * for the future, a flag for further future events, a timestamp string and a pre-IPO flag. It is
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same five fields in the
 * same order, and EventsCreator builds instances through that constructor.
 */
package com.fenratia.mobile.retail.equityawards.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Events implements Parcelable {

    @SerializedName("todayEvents")
    private SingleDateEvent[] todayEvents;
    @SerializedName("futureEvents")
    private SingleDateEvent[] futureEvents;
    @SerializedName("moreFuture")
    private boolean moreFuture;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("hasPreIpo")
    private boolean hasPreIpo;

    public Events(final SingleDateEvent[] todayEvents,
                  final SingleDateEvent[] futureEvents,
                  final boolean moreFuture,
                  final String timestamp,
                  final boolean hasPreIpo) {
        this.todayEvents = todayEvents;
        this.futureEvents = futureEvents;
        this.moreFuture = moreFuture;
        this.timestamp = timestamp;
        this.hasPreIpo = hasPreIpo;
    }

    public SingleDateEvent[] getTodayEvents() {
        return todayEvents;
    }

    public SingleDateEvent[] getFutureEvents() {
        return futureEvents;
    }

    public boolean getMoreFuture() { return moreFuture; }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean getHasPreIpo() {
        return hasPreIpo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed arrays are written without class names, so the reader must supply
        // SingleDateEvent.CREATOR; a null array is written as a length of -1 and is read back as
        // null.
        dest.writeTypedArray(this.todayEvents, flags);
        dest.writeTypedArray(this.futureEvents, flags);
        // Booleans travel as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.moreFuture ? (byte) 1 : (byte) 0);
        dest.writeString(this.timestamp);
        dest.writeByte(this.hasPreIpo ? (byte) 1 : (byte) 0);
    }

    protected Events(Parcel in) {
        this.todayEvents = in.createTypedArray(SingleDateEvent.CREATOR);
        this.futureEvents = in.createTypedArray(SingleDateEvent.CREATOR);
        this.moreFuture = in.readByte() != 0;
        this.timestamp = in.readString();
        this.hasPreIpo = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Events> CREATOR = new EventsCreator();
}
