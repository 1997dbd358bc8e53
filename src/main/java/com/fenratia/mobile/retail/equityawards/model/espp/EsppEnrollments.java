/*
 * Holds a timestamp string and an array of participants, filled from JSON by Gson or rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor use the same order, timestamp then
 * array, and the array goes through EsppParticipant.CREATOR so each participant parcels its own
 * fields.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EsppEnrollments implements Parcelable {

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("esppParticipants")
	private EsppParticipant[] esppParticipants;

	public EsppEnrollments() {
	}

	public EsppEnrollments(String timeStamp, EsppParticipant[] esppParticipants) {
		this.timestamp = timeStamp;
		this.esppParticipants = esppParticipants;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public EsppParticipant[] getEsppParticipants() {
		return esppParticipants;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.timestamp);
		dest.writeTypedArray(this.esppParticipants, flags);
	}

	public static final Parcelable.Creator<EsppEnrollments> CREATOR = new EsppEnrollmentsCreator();

	protected EsppEnrollments(Parcel in) {
		this.timestamp = in.readString();
		// A null array written by writeTypedArray comes back as null here, not as an empty array.
		this.esppParticipants = in.createTypedArray(EsppParticipant.CREATOR);
	}
}
