package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Participant
 */
public class Participant implements Parcelable {
    public static final Creator<Participant> CREATOR = new ParticipantCreator();

    /**
     * Used by Gson.
     */
    public Participant() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Participant(Parcel in) {
    }
}
