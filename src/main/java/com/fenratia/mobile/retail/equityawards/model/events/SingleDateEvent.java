/*
 * Pairs one date string with the description strings of the events on that date, read from the
 * JSON keys Date and Description and stored inside the Events arrays.
 */
package com.fenratia.mobile.retail.equityawards.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SingleDateEvent implements Parcelable {

    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String[] descriptions;

    public SingleDateEvent(final String date, final String[] descriptions) {
        this.date = date;
        this.descriptions = descriptions;
    }

    public String getDate() {
        return date;
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date is written before the descriptions, the same order the Parcel constructor reads
        // them in; a null descriptions array comes back as null.
        dest.writeString(this.date);
        dest.writeStringArray(this.descriptions);
    }

    protected SingleDateEvent(Parcel in) {
        this.date = in.readString();
        this.descriptions = in.createStringArray();
    }

    public static final Parcelable.Creator<SingleDateEvent> CREATOR = new SingleDateEventCreator();
}
