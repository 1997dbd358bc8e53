/*
 * Parcelable factory for EsppParticipant: createFromParcel delegates to the protected Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

final class EsppParticipantCreator implements Parcelable.Creator<EsppParticipant> {
	@Override
	public EsppParticipant createFromParcel( Parcel source ){
		return new EsppParticipant( source );
	}

	@Override
	public EsppParticipant[] newArray(int size)  {
		return new EsppParticipant[size];
	}
}
